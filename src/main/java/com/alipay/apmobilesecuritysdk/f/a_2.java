package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.alipay.sdk.m.d0.a;
import com.alipay.sdk.m.e0.c;
import com.alipay.sdk.m.g0.b;
import com.alipay.sdk.m.g0.e;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Stores values encoded by c.a and reads them back with c.b, both using the key c.a(), in
 * SharedPreferences or in a JSON string from b.a.
 */
public class a_2 {
    /**
     * Returns null if context is null, a.a holds for name or key, the stored string is empty, or
     * any step throws.
     */
    public static String a(Context context, String name, String key) {
        SharedPreferences preferences;
        String value;
        if (context == null || a.a(name) || a.a(key)) {
            return null;
        }
        try {
            // Mode 0 is Context.MODE_PRIVATE.
            preferences = context.getSharedPreferences(name, 0);
        } catch (Throwable ignored) {
            preferences = null;
        }
        try {
            // If getSharedPreferences threw, preferences is null here; the catch below then yields
            // null.
            String string = preferences.getString(key, "");
            if (!a.a(string)) {
                value = c.b(c.a(), string);
            } else {
                value = null;
            }
            return value;
        } catch (Throwable ignored) {
            return null;
        }
    }

    public static String a(String name, String key) {
        String value;
        // Locks on the class, the same lock as the four-argument writer.
        synchronized (a_2.class) {
            if (a.a(name) || a.a(key)) {
                return null;
            }
            try {
                String config = b.a(name);
                if (a.a(config) || a.a(value = new JSONObject(config).getString(key))) {
                    return null;
                }
                // Writers encode with c.a(c.a(), ...), so both sides must change together or
                // stored values stop decoding.
                return c.b(c.a(), value);
            } catch (Throwable ignored) {
                return null;
            }
        }
    }

    /**
     * Does nothing when name or key fails a.a or context is null; any failure while encoding or
     * storing is swallowed.
     */
    public static void a(Context context, String name, String key, String value) {
        if (a.a(name) || a.a(key)) {
            return;
        }
        if (context == null) {
            return;
        }
        try {
            String encoded = c.a(c.a(), value);
            HashMap map = new HashMap<>();
            map.put(key, encoded);
            e.a(context, name, map);
        } catch (Throwable ignored) {
        }
    }

    // Clears the system property and removes the matching file under external storage
    public static void a(String name, String key, String value) {
        synchronized (a_2.class) {
            if (!a.a(name) && !a.a(key)) {
                try {
                    String config = b.a(name);
                    JSONObject json = new JSONObject();
                    // The existing config is used only when a.b holds; text that does not parse
                    // falls back to an empty object.
                    if (a.b(config)) {
                        try {
                            json = new JSONObject(config);
                        } catch (Exception ignored) {
                            json = new JSONObject();
                        }
                    }
                    String encoded = c.a(c.a(), value);
                    json.put(key, encoded);
                    json.toString();
                    try {
                        System.clearProperty(name);
                    } catch (Throwable ignored) {
                    }
                    if (com.alipay.sdk.m.g0.c.a()) {
                        String path = ".SystemConfig" + File.separator + name;
                        try {
                            if (com.alipay.sdk.m.g0.c.a()) {
                                File file = new File(Environment.getExternalStorageDirectory(), path);
                                if (file.exists() && file.isFile()) {
                                    file.delete();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }
                } catch (Throwable ignored) {
                }
            }
        }
    }
}
