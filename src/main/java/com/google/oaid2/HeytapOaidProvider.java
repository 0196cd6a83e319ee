/*
 * OAID provider for devices that have the com.heytap.openid package installed. It binds to that
 * package's identify service and hands the callback to the service connection, reporting only
 * failures to set up the binding itself.
 */
package com.google.oaid2;

import android.app.Application;
import android.content.Intent;

import com.google.ad.AlipayUtils;
import com.google.oaid.OaidException;
import com.google.oaid.OaidProvider;
import com.google.oaid.OaidServiceConnection;
import com.google.result.Failure;
import com.google.result.Result;

import me.dradalin.cosmo.deviceid.oaid.OaidCallbackAdapter;
import me.dradalin.cosmo.deviceid.oaid.impl.OaidConnectionCallback;

public final class HeytapOaidProvider implements OaidProvider {

    @Override
    public final boolean isAvailable(Application context) {
        // The provider counts as available whenever the package is installed, whether or not the
        // service will bind.
        return AlipayUtils.isAnyPackageInstalled(context, "com.heytap.openid");
    }

    @Override
    public final void fetch(Application context, OaidCallbackAdapter callback) {
        Intent intent = new Intent("action.com.heytap.openid.OPEN_ID_SERVICE");
        intent.setClassName("com.heytap.openid", "com.heytap.openid.IdentifyService");
        OaidConnectionCallback listener = new OaidConnectionCallback(context, this);
        try {
            // Flag 1 is Context.BIND_AUTO_CREATE, which starts the service if needed. A false
            // return means the bind was refused.
            if (!context.bindService(intent, new OaidServiceConnection(context.getApplicationContext(), callback, listener), 1)) {
                throw new OaidException("fail to bound service " + intent.getComponent());
            }
        } catch (Exception e) {
            // Both a refused bind and an exception from bindService reach the callback as a
            // Failure result instead of escaping fetch.
            callback.invoke(Result.box_impl(Result.constructor_impl(new Failure(e))));
        }
    }
}
