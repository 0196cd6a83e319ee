/*
 * Service connection that publishes the bound identifier service into its OpenIdInfo, then wakes a
 * thread waiting on that info's lock object.
 */
package com.google.openid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public final class OpenIdConnection implements ServiceConnection {
    public final OpenIdInfo info;

    public OpenIdConnection(OpenIdInfo crashInfo) {
        this.info = crashInfo;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        OpenIdInfo info = this.info;
        int stubFlag = OpenIdStub.INITIAL_VALUE;
        IOpenId proxy;
        if (iBinder == null) {
            proxy = null;
        } else {
            // A binder in the same process hands back its local interface directly; otherwise
            // calls are wrapped in a proxy that talks through the raw binder.
            IInterface stub = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
            if (stub != null && (stub instanceof IOpenId)) {
                proxy = (IOpenId) stub;
            } else {
                proxy = new OpenIdProxy(iBinder);
            }
        }
        // The interface is stored before the notify, so a woken waiter finds it already set.
        info.extraText = proxy;
        // messageText holds the lock object when created by the no-arg constructor
        synchronized (this.info.messageText) {
            this.info.messageText.notify();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // After a disconnect, later fetches find no interface to call.
        this.info.extraText = null;
    }
}
