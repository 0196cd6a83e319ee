/*
 * Response body that reads the underlying stream once into a byte array, then serves rawData and
 * later streamData calls from that copy.
 */
package com.google.apollo;

import com.tencent.gaya.framework.tools.KVMap;
import com.tencent.gaya.framework.tools.Streams;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CachedDataBody extends DataBodyImpl {

    /**
     * Stays null until a read succeeds, so after an IOException the next rawData call tries to
     * read the stream again.
     */
    public byte[] cachedData = null;

    public CachedDataBody(KVMap.KeyValues values) {
        super(values);
    }

    @Override
    public final byte[] rawData() {
        if (cachedData == null) {
            InputStream stream = streamData();
            try {
                cachedData = Streams.toBytesThrow(stream);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return cachedData;
    }

    @Override
    public final InputStream streamData() {
        // An empty cached array is treated like no cache and falls through to the underlying
        // stream.
        if (cachedData != null && cachedData.length > 0) {
            return new ByteArrayInputStream(cachedData);
        } else {
            return super.streamData();
        }
    }

}
