/*
 * Network response body whose attributes (length, encoding, network info, exception, data stream)
 * are all read from the shared key-value map passed in. rawData and dataString return fixed
 * defaults here, and subclasses such as CachedDataBody override them. errorData pulls the bytes
 * out of an error stream carried by a NetErrorException.
 */
package com.google.apollo;

import com.tencent.gaya.foundation.api.comps.service.net.NetResponse;
import com.tencent.gaya.foundation.api.comps.service.net.exception.NetErrorException;
import com.tencent.gaya.framework.tools.KVMap;
import com.tencent.gaya.framework.tools.Streams;

import java.io.IOException;
import java.io.InputStream;

public class DataBodyImpl implements NetResponse.DataBody {

    public final KVMap.KeyValues values;

    public DataBodyImpl(KVMap.KeyValues values) {
        this.values = values;
    }

    @Override
    public final long length() {
        return values.getValue(NetResponse.Attribute.CONTENT_LENGTH, long.class);
    }

    @Override
    public final String encoding() {
        return values.getValue(NetResponse.Attribute.CONTENT_ENCODING, String.class);
    }

    @Override
    public final String netInfo() {
        return values.getValue(NetResponse.Attribute.NETWORK_INFO, String.class);
    }

    @Override
    public final Exception exception() {
        return values.getValue(NetResponse.Attribute.EXCEPTION, Exception.class);
    }

    @Override
    public final byte[] errorData() {

        // The same EXCEPTION attribute that exception() returns.
        Exception throwable = values.getValue(NetResponse.Attribute.EXCEPTION, Exception.class);

        // instanceof is false for null, so a response with no exception yields null.
        if (throwable instanceof NetErrorException) {
            InputStream ets = ((NetErrorException) throwable).getErrorStream();
            if (ets != null) {
                try {
                    return Streams.toBytesThrow(ets);
                } catch (IOException e) {
                    e.printStackTrace();
                    // On a read failure the stream is closed and null is returned, the same result
                    // as when there is no error stream.
                    Streams.safeClose(ets);
                    return null;
                }
            }
        }

        return null;
    }

    @Override
    public byte[] rawData() {
        // The base body holds no bytes of its own; CachedDataBody overrides this.
        return null;
    }

    @Override
    public String dataString() {
        return "";
    }

    @Override
    public InputStream streamData() {
        InputStream dataStream = values.getValue(NetResponse.Attribute.DATA_STREAM, InputStream.class);
        // Rewinds a markable stream to its mark so each caller reads from there. Streams without
        // mark support are returned as they stand. A failed reset is only printed, and the stream
        // is still returned.
        if (dataStream != null && dataStream.markSupported()) {
            try {
                dataStream.reset();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return dataStream;
    }
}
