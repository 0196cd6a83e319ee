/*
 * Hand-written client proxy for a remote binder service. Each call writes the interface token,
 * sends a fixed transaction code, checks for a remote exception and reads the reply. Code 1 asks
 * whether the service is supported and code 3 returns the string that getOaid gives back. Any
 * failure yields false or null instead of an exception, and both parcels are obtained per call and
 * recycled afterwards.
 */
package com.google.deviceid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class MsaIdBinderProxy implements IInterface {
    public final IBinder remote;
    public final int mode;
    
    public MsaIdBinderProxy(IBinder binder, int mode) {
        this.mode = mode;
        this.remote  = binder;
    }

    @Override
    public IBinder asBinder() {
        // Mode 1 hides the binder by returning null, and any other mode returns the wrapped
        // remote.
        switch(mode){
        	case 1:
        		return null;
        	default:
        		return this.remote;
        }
    }

    public boolean isSupported() {
        Parcel _data  = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        boolean result = false;
        try {
            _data.writeInterfaceToken("com.bun.lib.MsaIdInterface");
            this.remote.transact(1, _data, _reply, 0);
            _reply.readException();
            int reply = _reply.readInt();
            // Any nonzero reply counts as supported, so both 1 and -1 give true.
            result = reply != 0;
        } catch (Exception e) {
            // remote call failed: treat as not supported
        }
        _reply.recycle();
        _data.recycle();
        return result;
    }
    
    public String getOaid() {
        Parcel _data  = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        String result = null;
        try {
            _data.writeInterfaceToken("com.bun.lib.MsaIdInterface");
            this.remote.transact(3, _data, _reply, 0);
            _reply.readException();
            result = _reply.readString();
        } catch (Throwable t){
        	result = null;
        }
        _data.recycle();
        _reply.recycle();
        return result;
    }
}
