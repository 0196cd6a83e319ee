/*
 * Static logging gate in which every method returns early until e() turns the flag on, and then
 * logs through tu only when the threshold c is at or below the call's fixed level. The e overloads
 * use level 4, the c overloads level 5 and the z overloads level 6. Shared static state holds the
 * flag, the threshold and an optional tag prefix.
 */
package com.bykv.vk.openvk.component.video.api.w;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.tu;
import com.google.A1.a_2;

public class z {
    /**
     * Master switch, false at start, so every logging method returns early until e() runs.
     */
    private static boolean e = false;
    private static String z = "";
    /**
     * Threshold that each call compares with its own fixed level. The default 4 lets all levels
     * through once logging is on.
     */
    private static int c = 4;

    /**
     * Turns logging on and sets the threshold to 3, which is below every call level, so all
     * overloads pass.
     */
    public static void e() {
        e = true;
        e(3);
    }

    /**
     * For example, level 5 silences the level-4 e overloads but the c and z overloads still log,
     * and level 7 silences all of them.
     */
    public static void e(int level) {
        c = level;
    }

    public static boolean c() {
        return e;
    }

    // Joins the parts with a trailing space each, writing " null " for null parts
    private static String e(Object... parts) {
        if (parts != null && parts.length != 0) {
            StringBuilder sb = new StringBuilder();
            for (Object part : parts) {
                if (part != null) {
                    sb.append(part.toString());
                } else {
                    sb.append(" null ");
                }
                sb.append(" ");
            }
            return sb.toString();
        }
        return "";
    }

    // Prefixes the tag with the global prefix when one is set
    private static String z(String tag) {
        if (TextUtils.isEmpty(z)) {
            return tag;
        }
        return e(new Object[]{a_2.s(new StringBuilder("["), z, "]-[", tag, "]")});
    }

    public static void c(String tag, String msg) {
        if (e && msg != null) {
            int i = c;
            if (i <= 5 && i <= 5) {
                tu.c(z(tag), msg);
            }
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        // Passes when either the message or the throwable is present, so a throwable with a null
        // message is still logged.
        if (e && (msg != null || tr != null)) {
            int i = c;
            if (i <= 4 && i <= 4) {
                tu.e(z(tag), msg, tr);
            }
        }
    }

    public static void z(String tag, String msg, Throwable tr) {
        if (e && (msg != null || tr != null)) {
            int i = c;
            if (i <= 6 && i <= 6) {
                tu.z(z(tag), msg, tr);
            }
        }
    }

    public static void c(String tag, String msg, Throwable tr) {
        if (e && (msg != null || tr != null)) {
            int i = c;
            if (i <= 5 && i <= 5) {
                tu.c(z(tag), msg, tr);
            }
        }
    }

    public static void e(String tag, String msg) {
        if (e && msg != null) {
            int i = c;
            if (i <= 4 && i <= 4) {
                tu.e(z(tag), msg);
            }
        }
    }

    /**
     * Routes to tu.y, while the three-argument z routes to tu.z.
     */
    public static void z(String tag, String msg) {
        if (e && msg != null) {
            int i = c;
            if (i <= 6 && i <= 6) {
                tu.y(z(tag), msg);
            }
        }
    }

    public static void e(String tag, Object... parts) {
        if (e && parts != null) {
            int i = c;
            if (i <= 4 && i <= 4) {
                z(tag);
                e(parts);
            }
        }
    }

    public static void c(String tag, Object... parts) {
        if (e && parts != null) {
            int i = c;
            if (i <= 5 && i <= 5) {
                z(tag);
                e(parts);
            }
        }
    }

    public static void e(String msg) {
        if (!e) {
            return;
        }
        // Uses the fixed tag "Logger" at level 4, still subject to both the flag and the
        // threshold.
        e("Logger", msg);
    }

    public static void c(String msg) {
        if (!e) {
            return;
        }
        // Uses the fixed tag "Logger" at level 6, so it survives thresholds up to 6.
        z("Logger", msg);
    }
}
