// Stand-in for the Tencent tmsqmsp OAID SDK's Honor OAID result callback (obfuscated name l$c),
// which is not served.
package com.tencent.tmsqmsp.oaid2;

import com.google.oaid.HonorOaidServiceConnection;

public final class l$c {
    public final HonorOaidServiceConnection connection;

    public l$c(HonorOaidServiceConnection connection) {
        this.connection = connection;
    }
}
