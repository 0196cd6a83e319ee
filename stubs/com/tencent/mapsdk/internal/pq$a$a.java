// Stand-in for the Tencent Map SDK internal view holder pq$a$a (not served): one indoor floor row,
// its name view in a and its highlight view in b.
package com.tencent.mapsdk.internal;

public class pq$a$a {
    public final Object a;
    public final Object b;

    public pq$a$a(Object adapter, Object nameView, Object highlightView) {
        this.a = nameView;
        this.b = highlightView;
    }
}
