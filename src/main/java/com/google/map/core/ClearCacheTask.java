/*
 * Runs nativeClearCache and returns its result boxed. When rq.a(map) is 0 it returns -1 as an
 * Integer and makes no native call.
 */
package com.google.map.core;

import com.tencent.mapsdk.internal.rq;

import java.util.concurrent.Callable;

public final class ClearCacheTask implements Callable
{
    public final rq map;
    
    public ClearCacheTask(final rq map) {
        super();
        this.map = map;
    }
    
    @Override
    public final Object call() throws Exception {
        if (rq.a(this.map) == 0L) {
            return -1;
        }
        return rq.b(this.map).nativeClearCache(rq.a(this.map));
    }
}
