/*
 * Thin IOpenId wrapper around a remote binder; fetchOpenId sends its transactions through the
 * exposed binder field.
 */
package com.google.openid;

import android.os.IBinder;

public final class OpenIdProxy implements IOpenId {
    public final IBinder binder;

    public OpenIdProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
