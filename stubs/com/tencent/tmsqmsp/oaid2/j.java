// Stand-in for the Tencent tmsqmsp OAID SDK's Honor IOAIDService proxy (obfuscated name j), which
// is not served. It answers as a device without the Honor OAID service.
package com.tencent.tmsqmsp.oaid2;

import android.os.IBinder;
import android.os.RemoteException;

public final class j implements k {
    private final IBinder remote;

    public j(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void a(l$c callback) throws RemoteException {
        throw new RemoteException("Honor OAID service not available");
    }

    @Override
    public void b(l$b listener) throws RemoteException {
        throw new RemoteException("Honor OAID service not available");
    }
}
