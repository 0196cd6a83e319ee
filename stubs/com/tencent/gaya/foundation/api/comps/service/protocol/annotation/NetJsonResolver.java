// Stand-in for the Tencent Map SDK's gaya foundation @NetJsonResolver (not served): the Json
// resolver of a service method and the range of its arguments it takes.
package com.tencent.gaya.foundation.api.comps.service.protocol.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface NetJsonResolver {
    Class outModel();

    int[] queryRange() default {};
}
