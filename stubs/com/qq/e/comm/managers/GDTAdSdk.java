// Stand-in for the Tencent GDT (Youlianghui) ad SDK entry point; ad services are not rebuilt. init keeps the
// app id that reward videos need before they load.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
    private static volatile String appId;

    private GDTAdSdk() {
    }

    public static void init(Context context, String id) {
        appId = id;
    }

    public static boolean isInitialized() {
        return appId != null && !appId.trim().isEmpty();
    }
}
