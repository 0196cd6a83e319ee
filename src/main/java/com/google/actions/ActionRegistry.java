package com.google.actions;

import android.app.Application;

import com.google.ad.CashierUtils;

import java.util.HashMap;

/**
 * The one map of ad-event callbacks: GameAd registers its handler under its key and every ad
 * network's listeners look it up by the key their AdContext carries. register initialises the
 * four ad networks (Pangle/GroMore, GDT, Baidu, Kuaishou).
 */
public final class ActionRegistry {
    public static final HashMap callbacks = new HashMap();

    /** Asked for by CashierUtils.requestPermissions before the Pangle SDK's own request. */
    public static final String[] requiredPermissions = {
            "android.permission.READ_PHONE_STATE",
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    private ActionRegistry() {
    }

    public static void register(Application application, boolean debug) {
        for (int adPlat = 1; adPlat <= 4; adPlat++) {
            CashierUtils.selectStrategy(adPlat).init(application, debug);
        }
    }
}
