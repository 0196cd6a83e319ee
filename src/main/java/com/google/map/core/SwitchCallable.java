/*
 * Runs one of five static calls chosen by kind, casts the three stored arguments to that call's
 * parameter types and returns its result. Kind 0 calls ga.c, 1 calls jh.e, 2 calls jh.a, 3 calls
 * ou.c, and 4 or any other value calls qv.a.
 */
package com.google.map.core;

import android.content.Context;

import com.tencent.mapsdk.internal.Y;
import com.tencent.mapsdk.internal.cm;
import com.tencent.mapsdk.internal.ga;
import com.tencent.mapsdk.internal.jh;
import com.tencent.mapsdk.internal.jj;
import com.tencent.mapsdk.internal.ou;
import com.tencent.mapsdk.internal.qv;
import com.tencent.tencentmap.mapsdk.maps.model.OverSeaSource;

import java.util.List;
import java.util.concurrent.Callable;

public final class SwitchCallable implements Callable {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public SwitchCallable(int kind, Object one, Object two, Object three) {
        this.kind = kind;
        this.first = one;
        this.second = two;
        this.third = three;
    }

    @Override
    public Object call() {
        Object ret = null;
        // The arguments must match the chosen case; for example, kind 2 needs a jh, a String and a
        // Class, and any mismatch throws ClassCastException only when call runs.
        switch (kind) {
            case 0:
                ret = ga.c((cm) first, (Y) second, (cm.a_2) third);
                break;
            case 1:
                ret = jh.e((jh) first, (String) second, (jj) third);
                break;
            case 2:
                ret = jh.a((jh) first, (String) second, (Class) third);
                break;
            case 3:
                ret = ou.c((ou) first, (List) second, (List) third);
                break;
            case 4:
            default:
                ret = qv.a((qv) first, (Context) second, (OverSeaSource) third);
        }
        return ret;
    }
}
