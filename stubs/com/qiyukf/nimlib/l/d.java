// Stand-in for a Qiyu (NIM) SDK internal class (class d of nimlib.l; obfuscated name, not served).
// The tree names it only in cases nothing reaches; its work is the SDK's, so the call answers with
// an exception.
package com.qiyukf.nimlib.l;

import com.qiyukf.nimlib.sdk.NotificationFoldStyle;

public class d {
    public static void a(d owner, NotificationFoldStyle style) {
        throw new UnsupportedOperationException("Qiyu NIM internals are not part of this build");
    }
}
