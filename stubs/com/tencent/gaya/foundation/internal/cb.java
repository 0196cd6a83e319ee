// Stand-in for the Tencent Map SDK's gaya-internal CLS log uploader (obfuscated name cb, not served). The CLS
// reporting pipeline is not part of this build, so its accessors answer with an exception.
package com.tencent.gaya.foundation.internal;

import android.os.Handler;

import com.tencent.gaya.foundation.api.comps.service.SDKNetwork;

public class cb {
    public static SDKNetwork c(cb uploader) {
        throw new UnsupportedOperationException("CLS reporting is not part of this build");
    }

    public static Store b(cb uploader) {
        throw new UnsupportedOperationException("CLS reporting is not part of this build");
    }

    /** Called with the number of events one upload sent. */
    public static void a(cb uploader, int sentCount) {
        throw new UnsupportedOperationException("CLS reporting is not part of this build");
    }

    /** The uploader's store; d is its handler. */
    public static final class Store {
        public Handler d;
    }
}
