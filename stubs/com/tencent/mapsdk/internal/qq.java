// Stand-in for the Tencent Map SDK internal class qq (obfuscated name, not served). The scale bar and logo controller: its sizes, label and logo caches are plain state here; the logo file paths are the SDK's and not in this build.
package com.tencent.mapsdk.internal;

import android.graphics.Bitmap;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class qq {
    private float density = 1f;
    private float barLength;
    private int maxWidth;
    private String label = "";
    private boolean animating;
    private String currentLogoKey = "";
    private Bitmap logo;
    private final Map<String, Bitmap> logoCache = new ConcurrentHashMap<>();
    private final Map<String, Object> logoJobs = new ConcurrentHashMap<>();

    public static void a(qq owner, boolean animating) {
        owner.animating = animating;
    }

    public static void a(qq owner, Bitmap logo) {
        owner.logo = logo;
    }

    /** Download path of a logo. */
    public static String a(qq owner, String logoKey) {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }

    /** Final path of a logo. */
    public static String b(qq owner, String logoKey) {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }

    public static float d(qq owner) {
        return owner.density;
    }

    public static float e(qq owner) {
        return owner.barLength;
    }

    public static int f(qq owner) {
        return owner.maxWidth;
    }

    public static String g(qq owner) {
        return owner.label;
    }

    public static Map<String, Bitmap> i(qq owner) {
        return owner.logoCache;
    }

    public static String j(qq owner) {
        return owner.currentLogoKey;
    }

    public static Map<String, Object> k(qq owner) {
        return owner.logoJobs;
    }
}
