// Stand-in for the Tencent Map SDK's gaya-internal event reporter (obfuscated name bh, not served): a is the
// switch of the CLS debug log; a(bh) its report target and b(bh) its log flags. The report
// pipeline is not part of this build, so the accessors answer with an exception.
package com.tencent.gaya.foundation.internal;

public class bh {
    public static volatile boolean a;

    public static ca a(bh reporter) {
        throw new UnsupportedOperationException("report pipeline is not part of this build");
    }

    public static int b(bh reporter) {
        throw new UnsupportedOperationException("report pipeline is not part of this build");
    }
}
