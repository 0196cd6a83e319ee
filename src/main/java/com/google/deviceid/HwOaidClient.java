package com.google.deviceid;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;

/**
 * Client of Huawei's open device id service (com.uodis.opendevice.OPENIDS_SERVICE), bound by
 * OaidServiceHelper.
 */
public final class HwOaidClient {
    public final IBinder binder;
    public final Context context;

    public HwOaidClient(IBinder binder, Context context) {
        this.binder = binder;
        this.context = context;
    }

    // Transaction 1 returns the OAID; null if the call fails.
    public String getOaid() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            binder.transact(1, data, reply, 0);
            reply.readException();
            return reply.readString();
        } catch (Exception e) {
            ArLog.error("HWDeviceIDHelper", "getOaid", e);
            return null;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    // The caller discards what these two return, and the tree does not say what they ask the
    // service, so they ask nothing.
    public void refreshState() {
    }

    public void syncStatus() {
    }
}
