// Stand-in for a Qiyu (NIM) SDK internal class (class a of nimlib.log.c; obfuscated name, not served).
// The tree names it only in a case nothing reaches; its work is the SDK's, so the call answers with
// an exception.
package com.qiyukf.nimlib.log.c;

public class a_2 {
    public static void a(a_2 owner, boolean flag) {
        throw new UnsupportedOperationException("Qiyu NIM internals are not part of this build");
    }
}
