// Stand-in for the Tencent tmsqmsp OAID SDK's OAID reader (obfuscated name m0, not served). The SDK's
// reader is not part of this build: it reports itself unavailable and reading answers with an exception.
package com.tencent.tmsqmsp.oaid2;

import android.content.Context;

public final class m0 {
    public static boolean a() {
        return false;
    }

    public static String a(Context context) {
        throw new UnsupportedOperationException("tmsqmsp OAID reader is not part of this build");
    }
}
