/*
 * Proxy handler that turns a call on an annotated interface method into a request for one named
 * service. It fills a RequestEntity from the method's ServiceRequester annotation and from at most
 * one resolver annotation, then checks whether the db host allows the service. For the URL method
 * it returns the finished URL without sending anything. Otherwise it passes the entity and the
 * arguments to db.b, running them through the resolver first and the result through the resolver
 * afterwards when one is set.
 */
package com.google.apollo;

import android.text.TextUtils;

import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.api.comps.service.protocol.annotation.NetFileResolver;
import com.tencent.gaya.foundation.api.comps.service.protocol.annotation.NetJceResolver;
import com.tencent.gaya.foundation.api.comps.service.protocol.annotation.NetJsonResolver;
import com.tencent.gaya.foundation.api.comps.service.protocol.annotation.ServiceHeader;
import com.tencent.gaya.foundation.api.comps.service.protocol.annotation.ServiceRequester;
import com.tencent.gaya.foundation.api.comps.service.protocol.resolver.FileResolver;
import com.tencent.gaya.foundation.api.comps.service.protocol.resolver.JceResolver;
import com.tencent.gaya.foundation.api.comps.service.protocol.resolver.JsonResolver;
import com.tencent.gaya.foundation.api.comps.tools.logger.CommonLogTags;
import com.tencent.gaya.foundation.internal.db;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.HashMap;

public final class ServiceInvocationHandler implements InvocationHandler {

    public final db host;
    public final String serviceName;

    public ServiceInvocationHandler(db host, String serviceName) {
        this.host = host;
        this.serviceName = serviceName;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {

        // A new entity is built on every call; annotations are read again each time and nothing
        // carries over between invocations.
        RequestEntity requestEntity = new RequestEntity();

        final String serviceName = this.serviceName;
        final db fda = this.host;
        ServiceRequester requester;
        NetJceResolver resolver;
        NetFileResolver fileResolver;
        NetJsonResolver jsonResovler;
        resolver = method.getAnnotation(NetJceResolver.class);
        fileResolver = method.getAnnotation(NetFileResolver.class);
        jsonResovler = method.getAnnotation(NetJsonResolver.class);
        requester = method.getAnnotation(ServiceRequester.class);

        // Without ServiceRequester none of these request fields are filled in; only the resolver
        // branch below can still set fields.
        if (requester != null) {
            requestEntity.serviceName = serviceName;
            requestEntity.method = requester.method();
            requestEntity.reqMethodName = method.getName();
            requestEntity.authority = requester.authority();
            requestEntity.useAgent = requester.userAgent();
            requestEntity.queryKeys = requester.queryKeys();
            requestEntity.retry = requester.retry();
            requestEntity.useExtraQuery = requester.useExtraQuery();
            requestEntity.bodyType = requester.respBodyType();
            ServiceHeader head = requester.head();
            String[] head_keys = head.keys();
            String[] head_values = head.values();
            // Headers are used only when both arrays are non-empty and the same length. Two keys
            // with one value, for example, drop all headers rather than pairing them partly.
            if (head_keys != null && head_values != null && head_keys.length > 0 && head_keys.length == head_values.length) {
                requestEntity.heads = new HashMap<String, String>();
                for (int i = 0; i < head_keys.length; i++) {
                    requestEntity.heads.put(head_keys[i], head_values[i]);
                }
            }
            StringBuilder urlbuilder = new StringBuilder();

            // The URL starts with what db.a returns for the authority, which is left out when
            // empty; a non-empty path follows after a slash. So authority A with path p/q gives
            // A/p/q, and an empty authority gives /p/q.
            String authority = db.a(fda, requestEntity.authority);
            if (!TextUtils.isEmpty(authority)) {
                urlbuilder.append(authority);
            }

            String path = requester.path();
            if (path.length() != 0) {
                urlbuilder.append("/").append(path);
            }
            requestEntity.constQuery = requester.constQuery();
            requestEntity.url = urlbuilder.toString();
        }

        // Resolver annotations are checked in a fixed order: Jce, then file, then JSON, and only
        // the first one present is used. Jce and file force a RAW body and JSON forces STRING,
        // overriding the respBodyType taken from ServiceRequester.
        if (resolver != null) {
            Class inJce = resolver.inJce();
            Class outJce = resolver.outJce();
            requestEntity.resolver = new JceResolver(inJce, outJce);
            requestEntity.resolverQueryRange = resolver.queryRange();
            requestEntity.bodyType = NetRequest.ResponseBodyType.RAW;
        } else if (fileResolver != null) {
            String outFile = fileResolver.outFile();
            requestEntity.resolver = new FileResolver(outFile);
            requestEntity.resolverQueryRange = fileResolver.queryRange();
            requestEntity.bodyType = NetRequest.ResponseBodyType.RAW;
        } else if (jsonResovler != null) {
            Class outModel = jsonResovler.outModel();
            requestEntity.resolver = new JsonResolver(outModel);
            requestEntity.resolverQueryRange = jsonResovler.queryRange();
            requestEntity.bodyType = NetRequest.ResponseBodyType.STRING;
        }


        // A blocked service sends nothing and only logs a warning. URL-method calls get an empty
        // string and all other calls get null.
        if (!fda.isAllow()) {
            db.a(fda).w(CommonLogTags.NET, "The Service[" + serviceName + "] is block!!" +
                    " " + " Please check the ServiceProtocol for corrected, or contact the Tencent MapSdk Office to enable it. ",
                    CommonLogTags.NET_SERVICE);
            if (requestEntity.method == NetRequest.NetMethod.URL) {
                return "";
            }
            return null;
        }

        // URL method: the string from db.a is appended after "?" only when it is non-empty, so an
        // empty query leaves the bare URL. The entity is logged and the URL itself is the call's
        // result.
        if (requestEntity.method == NetRequest.NetMethod.URL) {
            String url;
            url = requestEntity.url;
            String queryString = db.a(fda, requestEntity, args);
            if (queryString.length() != 0) {
                url = url + "?" + queryString;
            }
            requestEntity.url = url;
            db.a(fda).i(CommonLogTags.NET, requestEntity.toString(), CommonLogTags.NET_SERVICE);
            return url;
        } else {
            // With a resolver, the arguments pass through performArgs with resolverQueryRange,
            // that array goes to db.b, and performResult converts the returned value. Without a
            // resolver, the original arguments go to db.b and its value is returned unchanged.
            if (requestEntity.resolver != null) {
                Object[] in = requestEntity.resolver.performArgs(requestEntity.resolverQueryRange, args);
                Object value = db.b(fda, requestEntity, in);
                return requestEntity.resolver.performResult(value, db.a(fda));
            } else {
                return db.b(fda, requestEntity, args);
            }
        }
    }
}
