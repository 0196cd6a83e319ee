/*
 * Stream filter that matches Class objects carrying the SDKCompRefer annotation. An element that
 * is not a Class throws ClassCastException.
 */
package com.google.apollo;

import com.tencent.gaya.framework.annotation.SDKCompRefer;
import com.tencent.gaya.framework.tools.Streams;

public final class CompReferFilter extends Streams.FindFilter {

    @Override
    public final boolean find(Object o) {
        return ((Class)o).getAnnotation(SDKCompRefer.class) != null;
    }
}
