/*
 * Returns cz.a(target) when called; both switch branches make the same call, so the type field
 * does not change the result.
 */
package com.google.map.core;

import com.tencent.mapsdk.internal.cz;

import java.util.concurrent.Callable;

public final class ValueCallable implements Callable {

    public final int type;
    public final cz target;

    public ValueCallable(cz target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public Object call() {
        switch (type) {
            case 0:
                return cz.a(target);
            default:
                return cz.a(target);
        }
    }
}
