/*
 * Answers header lookups for a response. Response headers come from the HEADERS attribute of the
 * map returned by cf.a(response), and request headers come from the response's request object.
 */
package com.google.apollo;

import com.tencent.gaya.foundation.api.comps.service.net.NetHeader;
import com.tencent.gaya.foundation.api.comps.service.net.NetResponse;
import com.tencent.gaya.foundation.internal.cf;

import java.util.Collections;
import java.util.Map;

public final class NetHeaderAdapter implements NetHeader {

    public final cf response;

    public NetHeaderAdapter(cf response) {
        this.response = response;
    }

    @Override
    public Map all() {
        // Returns a read-only view; Collections.unmodifiableMap throws a NullPointerException if
        // no headers map is stored.
        return Collections.unmodifiableMap(cf.a(response).getValue(NetResponse.Attribute.HEADERS, Map.class));
    }

    @Override
    public String readReqHeaderValue(String key) {
        return (String) response.getRequest().getHeaders().get(key);
    }

    @Override
    public String readRespHeaderValue(String key) {
        // The key goes straight to Map.get, so matching follows that map's key rules.
        return (String) cf.a(response).getValue(NetResponse.Attribute.HEADERS, Map.class).get(key);
    }
}
