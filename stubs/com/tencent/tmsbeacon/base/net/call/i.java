// Stand-in for the Tencent Beacon (TMS build) SDK network call (obfuscated name i, not served); the Beacon network stack is not part of this
// build, so executing a call answers with an exception.
package com.tencent.tmsbeacon.base.net.call;

public class i {
    public void b(Callback callback) {
        throw new UnsupportedOperationException("Beacon network calls are not part of this build");
    }
}
