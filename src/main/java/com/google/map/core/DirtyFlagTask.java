/*
 * Returns the Boolean from nativeGetAndResetDirty. When rq.a(map) is 0 it returns false and skips
 * the native call.
 */
package com.google.map.core;

import com.tencent.mapsdk.internal.rq;

import java.util.concurrent.Callable;

public final class DirtyFlagTask implements Callable
{
    public final rq map;
    
    public DirtyFlagTask(final rq map) {
        super();
        this.map = map;
    }
    
    @Override
    public final Object call() throws Exception {
        if (rq.a(this.map) == 0L) {
            return false;
        }
        return rq.b(this.map).nativeGetAndResetDirty(rq.a(this.map));
    }
}
