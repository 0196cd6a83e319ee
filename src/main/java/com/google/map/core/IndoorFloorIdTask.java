/*
 * Returns the value from nativeGetIndoorCurrentFloorId boxed as an Integer, or -1 with no native
 * call when rq.a(map) is 0.
 */
package com.google.map.core;

import com.tencent.mapsdk.internal.rq;

import java.util.concurrent.Callable;

public final class IndoorFloorIdTask implements Callable
{
    public final rq map;
    
    public IndoorFloorIdTask(final rq map) {
        super();
        this.map = map;
    }
    
    @Override
    public final Object call() throws Exception {
        if (0L == rq.a(this.map)) {
            return -1;
        }
        return rq.b(this.map).nativeGetIndoorCurrentFloorId(rq.a(this.map));
    }
}
