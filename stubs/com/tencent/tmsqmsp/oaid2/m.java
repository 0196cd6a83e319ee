// Stand-in for a Tencent tmsqmsp OAID SDK vendor lookup task (obfuscated name m, not served). The SDK's
// vendor lookups are not part of this build, so running one answers with an exception.
package com.tencent.tmsqmsp.oaid2;

public final class m {
    public static void a(m task) {
        throw new UnsupportedOperationException("tmsqmsp OAID lookups are not part of this build");
    }
}
