package com.google.oaid;

/**
 * Reads an Android system property through the hidden android.os.SystemProperties; def when it
 * is unset or cannot be read.
 */
public final class SystemProperties {
    public static String get(String key, String def) {
        try {
            return (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class).invoke(null, key, def);
        } catch (Exception e) {
            return def;
        }
    }
}
