// Stand-in for a Qiyu (NIM) SDK internal class (class f of nimlib.m; obfuscated name, not served).
// The tree names it only in cases nothing reaches; its work is the SDK's, so the call answers with
// an exception.
package com.qiyukf.nimlib.m;

public class f {
    public static void a(f owner, com.qiyukf.nimlib.m.c.b item) {
        throw new UnsupportedOperationException("Qiyu NIM internals are not part of this build");
    }

    public static void b(f owner, com.qiyukf.nimlib.m.d.a_2 item) {
        throw new UnsupportedOperationException("Qiyu NIM internals are not part of this build");
    }

    public static void c(f owner, String first, String second) {
        throw new UnsupportedOperationException("Qiyu NIM internals are not part of this build");
    }

    public static void d(f owner, String value) {
        throw new UnsupportedOperationException("Qiyu NIM internals are not part of this build");
    }
}
