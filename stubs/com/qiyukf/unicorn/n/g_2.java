// Stand-in for a Qiyu (NIM) SDK internal class (class g of unicorn.n; obfuscated name, not served).
// The tree names it only in cases nothing reaches; its work is the SDK's, so the call answers with
// an exception.
package com.qiyukf.unicorn.n;

import android.view.View;

public class g_2 {
    public static void b(View first, View second) {
        throw new UnsupportedOperationException("Qiyu NIM internals are not part of this build");
    }
}
