/*
 * Holds the settings of one network request as mutable public fields: service and method names,
 * URL, headers, query keys, HTTP method, retry count and resolver. Its toString prints every
 * field.
 */
package com.google.apollo;

import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.api.comps.service.protocol.resolver.EmptyResolver;

import java.util.Arrays;
import java.util.HashMap;

public final class RequestEntity {

    public String serviceName;

    public String reqMethodName;

    public String authority;

    public String url;

    public String[] queryKeys;

    public HashMap heads;

    public NetRequest.NetMethod method;

    public String constQuery;

    public String useAgent;

    public int retry;

    public EmptyResolver resolver;

    public int[] resolverQueryRange;

    /**
     * Responses are read as a string unless this is changed; every other field starts at its Java
     * default, which is null, 0 or false.
     */
    public NetRequest.ResponseBodyType bodyType = NetRequest.ResponseBodyType.STRING;

    public boolean useExtraQuery;

    @Override
    public String toString() {
        // Arrays.toString and string concatenation both print null as "null", so unset fields do
        // not break toString.
        return "RequestEntity{serviceName='" + serviceName + '\'' + ", reqMethodName='" + reqMethodName + '\'' + ", url='" + url + '\'' + ", authority='" + authority + '\'' + ", queryKeys=" + Arrays.toString(queryKeys) + ", heads=" + heads + ", constQuery='" + constQuery + '\'' + ", useAgent='" + useAgent + '\'' + ", retry=" + retry + ", useExtraQuery=" + useExtraQuery + ", method=" + method + ", resolver=" + resolver + ", resolverQueryRange=" + Arrays.toString(resolverQueryRange) + ", bodyType=" + bodyType + '}';
    }
}
