// Stand-in for the Tencent Map SDK internal class sp (obfuscated name, not served): the names of
// the map's data and log folders. Those names are the SDK's and are not in this tree, so reading
// them fails (ExceptionInInitializerError) rather than give made-up names.
package com.tencent.mapsdk.internal;

public final class sp {
    public static final String b = unknown();
    public static final String d = unknown();
    public static final String f = unknown();
    public static final String h = unknown();
    public static final String j = unknown();

    private sp() {
    }

    private static String unknown() {
        throw new UnsupportedOperationException("Tencent Map SDK folder names are not part of this build");
    }
}
