// Stand-in for a Qiyu (NIM) SDK internal class (class a of nimlib.c.b; obfuscated name, not
// served). The tree names it only in cases nothing reaches; its work is the SDK's, so the call
// answers with an exception.
package com.qiyukf.nimlib.c.b;

import android.content.Context;

public class a_2 {
    public static void h(a_2 owner, Context context) {
        throw new UnsupportedOperationException("Qiyu NIM internals are not part of this build");
    }
}
