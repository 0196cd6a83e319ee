// Stand-in for the Tencent Map SDK's gaya foundation @ServiceRequester (not served): how a service
// method is sent.
package com.tencent.gaya.foundation.api.comps.service.protocol.annotation;

import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ServiceRequester {
    NetRequest.NetMethod method() default NetRequest.NetMethod.GET;

    String authority() default "";

    String path() default "";

    String userAgent() default "";

    String[] queryKeys() default {};

    String constQuery() default "";

    int retry() default 0;

    boolean useExtraQuery() default false;

    NetRequest.ResponseBodyType respBodyType() default NetRequest.ResponseBodyType.STRING;

    ServiceHeader head() default @ServiceHeader;
}
