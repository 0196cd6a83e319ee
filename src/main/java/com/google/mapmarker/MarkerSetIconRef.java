/*
 * Exposes a bound Marker's setIcon as a Kotlin Function1 reference, so code expecting a function
 * can push each BitmapDescriptor it produces onto that marker.
 */
package com.google.mapmarker;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReference;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import kotlin.jvm.functions.Function1;

public final class MarkerSetIconRef extends FunctionReference implements Function1 {
    public MarkerSetIconRef(Object receiver) {
        super(1, receiver, Marker.class, "setIcon", "setIcon(Lcom/tencent/tencentmap/mapsdk/maps/model/BitmapDescriptor;)V", 0);
    }

    @Override
    public Object invoke(Object o) {
        // The cast makes any argument other than a BitmapDescriptor or null fail before the marker
        // changes.
        invoke((BitmapDescriptor) o);
        return Unit.INSTANCE;
    }

    public final void invoke(BitmapDescriptor p1) {
        ((Marker) this.receiver).setIcon(p1);
    }
}
