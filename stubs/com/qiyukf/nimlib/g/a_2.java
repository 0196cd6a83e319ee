// Stand-in for a Qiyu (NIM) SDK internal class (class a of nimlib.g; obfuscated name, not served).
// The tree names it only in cases nothing reaches; its work is the SDK's, so the call answers with
// an exception.
package com.qiyukf.nimlib.g;

import android.content.Context;

public class a_2 {
    public static void c(Context context, String value, g target) {
        throw new UnsupportedOperationException("Qiyu NIM internals are not part of this build");
    }
}
