package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.google.C0.c_2;
import com.google.sysinfo.g;
import com.google.reflow.b;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Stores values encoded by c_2.e and reads them back with c_2.l, both using the key c_2.d(), in
 * SharedPreferences or in a JSON string from g.a.
 */
public class a_2 {
    /**
     * Returns null if context is null, g.c holds for name or key, the stored string is empty, or
     * any step throws.
     */
    public static String a(Context context, String name, String key) {
        SharedPreferences preferences;
        String value;
        if (context == null || g.c(name) || g.c(key)) {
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
            if (!g.c(string)) {
                value = c_2.l(c_2.d(), string);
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
            if (g.c(name) || g.c(key)) {
                return null;
            }
            try {
                String config = g.a(name);
                if (g.c(config) || g.c(value = new JSONObject(config).getString(key))) {
                    return null;
                }
                // Writers encode with c_2.e(c_2.d(), ...), so both sides must change together or
                // stored values stop decoding.
                return c_2.l(c_2.d(), value);
            } catch (Throwable ignored) {
                return null;
            }
        }
    }

    /**
     * Does nothing when name or key fails g.c or context is null; any failure while encoding or
     * storing is swallowed.
     */
    public static void a(Context context, String name, String key, String value) {
        if (g.c(name) || g.c(key)) {
            return;
        }
        if (context == null) {
            return;
        }
        try {
            String encoded = c_2.e(c_2.d(), value);
            HashMap map = new HashMap<>();
            map.put(key, encoded);
            b.e(context, name, map);
        } catch (Throwable ignored) {
        }
    }

    // Clears the system property and removes the matching file under external storage
    public static void a(String name, String key, String value) {
        synchronized (a_2.class) {
            if (!g.c(name) && !g.c(key)) {
                try {
                    String config = g.a(name);
                    JSONObject json = new JSONObject();
                    // The existing config is used only when g.j holds; text that does not parse
                    // falls back to an empty object.
                    if (g.j(config)) {
                        try {
                            json = new JSONObject(config);
                        } catch (Exception ignored) {
                            json = new JSONObject();
                        }
                    }
                    String encoded = c_2.e(c_2.d(), value);
                    json.put(key, encoded);
                    json.toString();
                    try {
                        System.clearProperty(name);
                    } catch (Throwable ignored) {
                    }
                    if (com.google.q0.a_2.k()) {
                        String path = ".SystemConfig" + File.separator + name;
                        try {
                            if (com.google.q0.a_2.k()) {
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
