// Stand-in for the Tencent tmsqmsp OAID SDK's Honor IOAIDService interface (obfuscated name k),
// which is not served.
package com.tencent.tmsqmsp.oaid2;

import android.os.IInterface;
import android.os.RemoteException;

public interface k extends IInterface {
    void a(l$c callback) throws RemoteException;

    void b(l$b listener) throws RemoteException;
}
