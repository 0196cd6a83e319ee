/*
 * Decodes the cached body bytes into text using the charset named by the CHARSET attribute, and
 * keeps the decoded string so later calls return it without decoding again.
 */
package com.google.apollo;

import com.tencent.gaya.foundation.api.comps.service.net.NetResponse;
import com.tencent.gaya.framework.tools.KVMap;
import com.tencent.gaya.framework.tools.TextUtils;

import java.io.UnsupportedEncodingException;

public final class TextResponse extends CachedDataBody {
    public String text = "";

    public TextResponse(KVMap.KeyValues keyValues) {
        super(keyValues);
    }

    @Override
    public String dataString() {
        if (!TextUtils.isEmpty(text)) return text;
        String charset = values.getValue(NetResponse.Attribute.CHARSET, String.class);
        byte[] data = rawData();
        // With no raw data the empty text is returned and nothing is stored, so a later call tries
        // again.
        if (data == null) return text;
        try {
            text = new String(data, charset);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            text = new String(data);
        }
        return text;
    }
}
