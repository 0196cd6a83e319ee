/*
 * A px tile overlay job that returns its argument unchanged from b and an empty string from j, and
 * leaves e() as px defines it.
 */
package com.google.map.core;

import com.tencent.mapsdk.internal.px;
import com.tencent.mapsdk.internal.qc;
import com.tencent.tencentmap.mapsdk.maps.model.TileOverlayOptions;

public final class TileOverlayJob extends px {

    public TileOverlayJob(qc manager, TileOverlayOptions options) {
        super(manager, options);
    }

    @Override
    public int b(int type) {
        return type;
    }

    @Override
    public String j() {
        return "";
    }
}
