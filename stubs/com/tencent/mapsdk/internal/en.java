// Stand-in for the Tencent Map SDK internal class en (obfuscated name, not served): the engine's
// projection between geo points and screen points. Its work is the native engine's, so the calls
// answer with an exception.
package com.tencent.mapsdk.internal;

import com.tencent.map.lib.models.GeoPoint;

public class en {
    public fj a(GeoPoint point) {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }

    public GeoPoint a(fj point) {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }
}
