/*
 * Sends blocking HTTP GET and POST requests with HttpURLConnection and hands the outcome to a
 * ResultListener. Both get and post go through request, which writes the body if one is given,
 * returns a 200 response as UTF-8 text and throws on any other status. get tries once, while post
 * repeats until one attempt succeeds or the count runs out. Each request that gets a status code
 * is logged by report afterwards.
 */
package com.google.deviceid;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Blocking HTTP requests: the listener gets the response text of a 200 answer, or the failure.
 */
public final class HttpClient {

    // Logs one finished request.
    public static void report(String url, boolean get, long startTime, int statusCode, boolean ok, long elapsed, long requestSize, int responseSize) {
        Log.d("TxNewHttpClient", (get ? "GET " : "POST ") + url + " start=" + startTime + " code=" + statusCode + " ok=" + ok + " elapse=" + elapsed + " req=" + requestSize + " resp=" + responseSize);
    }

    // Posts body with the headers, trying up to attempts times. The flag is not used.
    public static void post(String url, byte[] body, int attempts, boolean flag, Map<String, String> headers, ResultListener listener) {
        // Keeps only the last failure's text. With attempts of 3 and all three failing, onFail
        // gets the third exception; with attempts of 0 or less nothing is sent and onFail gets
        // null.
        String failure = null;
        for (int i = 0; i < attempts; i++) {
            try {
                listener.onSuccess(request(url, body, headers));
                return;
            } catch (Exception e) {
                failure = e.toString();
            }
        }
        listener.onFail(failure);
    }

    public static void get(ResultListener listener, String url) {
        try {
            listener.onSuccess(request(url, null, null));
        } catch (Exception e) {
            listener.onFail(e.toString());
        }
    }

    private static String request(String url, byte[] body, Map<String, String> headers) throws Exception {
        long start = System.currentTimeMillis();
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        // Without a body the connection keeps its default GET method; with one it becomes a POST
        // whose bytes are sent before the status is read.
        if (body != null) {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            OutputStream os = conn.getOutputStream();
            os.write(body);
            os.close();
        }
        int code = conn.getResponseCode();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            // Any non-200 status throws before the body is read, so the response size logged below
            // is 0.
            if (code != 200) {
                throw new IOException("http code " + code);
            }
            InputStream is = conn.getInputStream();
            byte[] buffer = new byte[512];
            int len;
            while ((len = is.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            is.close();
            return bos.toString("UTF-8");
        } finally {
            conn.disconnect();
            // Runs in finally so that failed statuses are logged too.
            report(url, body == null, start, code, code == 200, System.currentTimeMillis() - start, body == null ? 0 : body.length, bos.size());
        }
    }
}
