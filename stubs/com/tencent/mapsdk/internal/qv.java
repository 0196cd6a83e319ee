// Stand-in for the Tencent Map SDK internal class qv (obfuscated name, not served). Its work is the SDK's,
// so the call answers with an exception.
package com.tencent.mapsdk.internal;

import android.content.Context;

import com.tencent.tencentmap.mapsdk.maps.model.OverSeaSource;

public class qv {
    public static Object a(qv owner, Context context, OverSeaSource source) {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }
}
