// Stand-in for a Qiyu (NIM) SDK internal class (class c of nimlib.net.a.b.a; obfuscated name, not served).
// The tree names it only in a case nothing reaches; its work is the SDK's, so the call answers with
// an exception.
package com.qiyukf.nimlib.net.a.b.a;

public class c_2 {
    public static void a(c_2 owner, boolean flag) {
        throw new UnsupportedOperationException("Qiyu NIM internals are not part of this build");
    }
}
