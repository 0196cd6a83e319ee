// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk.maps): the SDK's privacy consent
// and start. The stand-in sends nothing anywhere; it records the consent and whether the SDK was
// started after it.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;

public final class TencentMapInitializer {
    private static boolean agreePrivacy;
    private static boolean started;

    private TencentMapInitializer() {}

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    public static void start(Context context) {
        started = agreePrivacy;
    }

    /** The stand-in keeps no tiles or styles on disk, so there is no cache to clear. */
    public static void doClearCache(Context context) {}
}
