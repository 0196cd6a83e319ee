// Stand-in for a Qiyu (NIM) SDK internal class (class b of nimlib.d.b; obfuscated name, not
// served). The tree names it only in cases nothing reaches; its work is the SDK's, so the call
// answers with an exception.
package com.qiyukf.nimlib.d.b;

public class b_2 {
    public static void a(b_2 owner, com.qiyukf.nimlib.d.d.a_2 item) {
        throw new UnsupportedOperationException("Qiyu NIM internals are not part of this build");
    }
}
