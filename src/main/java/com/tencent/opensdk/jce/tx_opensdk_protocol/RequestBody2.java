/*
 * Carries one request's description: ids, a URL, body bytes, a method code, a header map, a
 * timeout, a file name and a file size. It is a subclass of g, with writeTo and readFrom as a
 * matching pair. Each field has a fixed index, from 0 for reqid to 8 for biz_reqid, used the same
 * way in both methods, so reordering or renumbering a field means editing both. The static cache
 * fields are set once when the class loads, and readFrom hands cache_headers to input.h when it
 * reads the header map.
 */
package com.tencent.opensdk.jce.tx_opensdk_protocol;

import com.google.Z3.d;
import com.google.Z3.e;
import com.google.Z3.g;
import com.google.Z3.h;

import java.util.HashMap;
import java.util.Map;

public final class RequestBody2 extends g implements Cloneable {
    static int cache_method;
    static byte[] cache_data;
    /**
     * Assigned once in the static block and shared by all instances rather than held per object.
     */
    static Map<String, String> cache_headers;
    public int reqid = 0;
    public String url = "";
    /**
     * data and headers default to null while the strings default to empty, so a fresh instance
     * writes neither index 2 nor index 4.
     */
    public byte[] data = null;
    public int method = 0;
    public Map<String, String> headers = null;
    public int timeout = 0;
    public String file = "";
    /**
     * An int, so sizes above Integer.MAX_VALUE cannot be held here, unlike FileInfo2.length, which
     * is a long.
     */
    public int file_size = 0;
    public int biz_reqid = 0;

    public RequestBody2() {
    }

    public RequestBody2(int reqid, String url, byte[] data, int method, Map<String, String> headers, int timeout, String file, int fileSize, int bizReqid) {
        this.reqid = reqid;
        this.url = url;
        this.data = data;
        this.method = method;
        this.headers = headers;
        this.timeout = timeout;
        this.file = file;
        this.file_size = fileSize;
        this.biz_reqid = bizReqid;
    }

    @Override // com.google.Z3.g
    public String className() {
        return "tx_opensdk_protocol.RequestBody";
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ignored) {
            return null;
        }
    }

    @Override // com.google.Z3.g
    public void display(StringBuilder sb, int level) {
        // Writes all nine fields with their names, in index order from reqid to biz_reqid.
        com.google.R2.a_2 displayer = new com.google.R2.a_2(sb, level);
        displayer.d(this.reqid, "reqid");
        displayer.h(this.url, "url");
        displayer.k("data", this.data);
        displayer.d(this.method, "method");
        displayer.i("headers", this.headers);
        displayer.d(this.timeout, "timeout");
        displayer.h(this.file, "file");
        displayer.d(this.file_size, "file_size");
        displayer.d(this.biz_reqid, "biz_reqid");
    }

    @Override // com.google.Z3.g
    public void displaySimple(StringBuilder sb, int level) {
        // Writes the same nine fields without names, passing true for every field except the final
        // biz_reqid.
        com.google.R2.a_2 displayer = new com.google.R2.a_2(sb, level);
        displayer.q(this.reqid, true);
        displayer.u(this.url, true);
        displayer.z(true, this.data);
        displayer.q(this.method, true);
        displayer.w(this.headers, true);
        displayer.q(this.timeout, true);
        displayer.u(this.file, true);
        displayer.q(this.file_size, true);
        displayer.q(this.biz_reqid, false);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        RequestBody2 requestBody2 = (RequestBody2) obj;
        int ignored = h.a;
        // Requires all nine fields to match: the five ints by ==, and url, data, headers and file
        // through h.d.
        return this.reqid == requestBody2.reqid && h.d(this.url, requestBody2.url) && h.d(this.data, requestBody2.data) && this.method == requestBody2.method && h.d(this.headers, requestBody2.headers) && this.timeout == requestBody2.timeout && h.d(this.file, requestBody2.file) && this.file_size == requestBody2.file_size && this.biz_reqid == requestBody2.biz_reqid;
    }

    public String fullClassName() {
        return "com.tencent.opensdk.jce.tx_opensdk_protocol.RequestBody";
    }

    public int getBiz_reqid() {
        return this.biz_reqid;
    }

    public byte[] getData() {
        return this.data;
    }

    public String getFile() {
        return this.file;
    }

    public int getFile_size() {
        return this.file_size;
    }

    public Map<String, String> getHeaders() {
        return this.headers;
    }

    public int getMethod() {
        return this.method;
    }

    public int getReqid() {
        return this.reqid;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public String getUrl() {
        return this.url;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Every call prints a stack trace and returns 0, so all instances share one hash value.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // com.google.Z3.g
    public void readFrom(d input) {
        // reqid is the only field read with true as the last argument, and each int read passes
        // the field's current value along with its index.
        this.reqid = input.e(this.reqid, 0, true);
        this.url = input.o(1, false);
        this.data = input.k(2, false);
        this.method = input.e(this.method, 3, false);
        // The raw cast to Map is unchecked, so the key and value types rest on what input.h
        // returns when given cache_headers.
        this.headers = (Map) input.h(4, cache_headers, false);
        this.timeout = input.e(this.timeout, 5, false);
        this.file = input.o(6, false);
        this.file_size = input.e(this.file_size, 7, false);
        this.biz_reqid = input.e(this.biz_reqid, 8, false);
    }

    public void setBiz_reqid(int bizReqid) {
        this.biz_reqid = bizReqid;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setFile_size(int fileSize) {
        this.file_size = fileSize;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public void setReqid(int reqid) {
        this.reqid = reqid;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override // com.google.Z3.g
    public void writeTo(e output) {
        // The five int fields are always written, so indexes 0, 3, 5, 7 and 8 appear in every
        // output even when a value is zero. url, data, headers and file are written only when
        // non-null, so a null one leaves its index absent.
        output.e(this.reqid, 0);
        String url = this.url;
        if (url != null) {
            output.h(1, url);
        }
        byte[] data = this.data;
        if (data != null) {
            output.l(2, data);
        }
        output.e(this.method, 3);
        Map<String, String> headers = this.headers;
        if (headers != null) {
            output.j(4, headers);
        }
        output.e(this.timeout, 5);
        String file = this.file;
        if (file != null) {
            output.h(6, file);
        }
        output.e(this.file_size, 7);
        output.e(this.biz_reqid, 8);
    }

    static {
        // At class load, cache_data becomes a one-byte array and cache_headers a map with a single
        // entry. readFrom passes cache_headers to input.h but reads data without cache_data.
        byte[] defaultData = new byte[1];
        cache_data = defaultData;
        defaultData[0] = 0;
        HashMap<String, String> defaultHeaders = new HashMap<>();
        cache_headers = defaultHeaders;
        defaultHeaders.put("", "");
    }
}
