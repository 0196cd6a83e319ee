// Stand-in for the Tencent LBS search SDK's TencentSearch (not served). The tree names only its
// obfuscated static a, in a case nothing reaches; its work is the SDK's, so the call answers with an
// exception.
package com.tencent.lbssearch;

public class TencentSearch {
    public static void a(TencentSearch owner, String value) {
        throw new UnsupportedOperationException("Tencent LBS search internals are not part of this build");
    }
}
