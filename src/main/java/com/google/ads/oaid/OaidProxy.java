/*
 * Client-side binder proxy for the OAID service. Each method obtains request and reply parcels and
 * writes the service interface token and a callback binder. It then transacts synchronously with
 * flags 0 and rethrows any exception the remote side wrote into the reply. Both parcels are
 * recycled in a finally block, so they go back to the pool even when the transaction fails.
 */
package com.google.ads.oaid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class OaidProxy implements OaidService {

    /**
     * Binder that every transaction goes to; asBinder also returns it.
     */
    public final IBinder remote;

    public OaidProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final void registerCallback(com.hihonor.ads.identifier.a_2 iOAIDCallback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.hihonor.cloudservice.oaid.IOAIDService");
            _data.writeStrongBinder(iOAIDCallback == null ? null : iOAIDCallback);
            // Transaction code 2 selects the callback registration on the remote side; whatever
            // transact returns, the reply is still checked for an exception.
            if (!this.remote.transact(2, _data, _reply, 0)) {
                int defaultCode = OaidStub.DESCRIPTOR_CODE;
            }
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    public final void sendCallback(com.hihonor.ads.identifier.b iOAIDIDDeleteCallback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.hihonor.cloudservice.oaid.IOAIDService");
            _data.writeStrongBinder(iOAIDIDDeleteCallback == null ? null : iOAIDIDDeleteCallback);
            // Code 3 selects this second call; the marshalling is otherwise the same as in
            // registerCallback.
            if (!this.remote.transact(3, _data, _reply, 0)) {
                int defaultCode = OaidStub.DESCRIPTOR_CODE;
            }
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }
}
