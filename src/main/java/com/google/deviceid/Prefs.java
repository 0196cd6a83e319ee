package com.google.deviceid;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The location SDK's preferences ("LocationSDK"). Before the SDK has its context (EmptyBytes.init)
 * there are none: reads give the default and writes are dropped.
 */
public final class Prefs {
    public static SharedPreferences defaultPrefs() {
        Context context = EmptyBytes.getContext();
        return context == null ? null : context.getSharedPreferences("LocationSDK", 0);
    }

    // The SDK's preferences file of that name, or none before the SDK has its context.
    public static SharedPreferences e(String name) {
        Context context = EmptyBytes.getContext();
        return context == null ? null : context.getSharedPreferences(name, 0);
    }

    public static String getString(SharedPreferences prefs, String key) {
        return (String) get(prefs, key, "");
    }

    // The stored value of the default's type (Long or String).
    public static Object get(SharedPreferences prefs, String key, Object def) {
        if (prefs == null) {
            return def;
        }
        if (def instanceof Long) {
            return prefs.getLong(key, (Long) def);
        }
        return prefs.getString(key, (String) def);
    }

    public static void putString(SharedPreferences prefs, String key, String value) {
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }

    public static void putLong(SharedPreferences prefs, String key, long value) {
        if (prefs != null) {
            prefs.edit().putLong(key, value).apply();
        }
    }
}
