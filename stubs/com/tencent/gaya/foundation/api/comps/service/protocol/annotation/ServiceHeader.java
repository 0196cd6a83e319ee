// Stand-in for the Tencent Map SDK's gaya foundation @ServiceHeader (not served): request headers
// of a service method, keys and values in the same order.
package com.tencent.gaya.foundation.api.comps.service.protocol.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ServiceHeader {
    String[] keys() default {};

    String[] values() default {};
}
