// Stand-in for a Qiyu (NIM) SDK internal class (class a of nimlib.push.net.lbs; obfuscated name,
// not served). The tree names it only in cases nothing reaches; its work is the SDK's, so the call
// answers with an exception.
package com.qiyukf.nimlib.push.net.lbs;

public class a_2 {
    /** Its nested class a (type only). */
    public static class a_3 {
    }

    public static void b(String value, Boolean[] result, a_3 target) {
        throw new UnsupportedOperationException("Qiyu NIM internals are not part of this build");
    }
}
