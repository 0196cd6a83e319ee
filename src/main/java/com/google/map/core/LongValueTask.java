/*
 * Returns one value from a jh, chosen by kind: e() for 0, k() for 1 and l() for 2, each boxed as a
 * Long.
 */
package com.google.map.core;

import com.tencent.mapsdk.internal.jh;

import java.util.concurrent.Callable;

public final class LongValueTask implements Callable
{
    public final jh source;
    public final int kind;
    
    public LongValueTask(final jh source, final int kind) {
        super();
        this.kind = kind;
        this.source = source;
    }
    
    @Override
    public final Object call() {
        final long value;
        switch (this.kind) {
            // Any other kind returns whatever the static jh.d(source) gives, without going through
            // value.
            default: {
                return jh.d(this.source);
            }
            case 0: {
                value = this.source.e();
                break;
            }
            case 1: {
                value = this.source.k();
                break;
            }
            case 2: {
                value = this.source.l();
                break;
            }
        }
        return value;
    }
}
