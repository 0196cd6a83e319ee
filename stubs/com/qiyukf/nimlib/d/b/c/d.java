// Stand-in for a Qiyu (NIM) SDK internal class (class d of nimlib.d.b.c; obfuscated name, not served).
// The tree names it only in a case nothing reaches; its work is the SDK's, so the call answers with
// an exception.
package com.qiyukf.nimlib.d.b.c;

public class d {
    public static void b() {
        throw new UnsupportedOperationException("Qiyu NIM internals are not part of this build");
    }
}
