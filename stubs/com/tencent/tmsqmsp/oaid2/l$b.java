// Stand-in for the Tencent tmsqmsp OAID SDK's Honor OAID-limit listener (obfuscated name l$b),
// which is not served.
package com.tencent.tmsqmsp.oaid2;

import com.google.oaid.HonorOaidServiceConnection;

public final class l$b {
    public final HonorOaidServiceConnection connection;

    public l$b(HonorOaidServiceConnection connection) {
        this.connection = connection;
    }
}
