/*
 * OAID provider that loads a device id implementation class by name and calls its getOAID(Context)
 * method through reflection. isAvailable loads and caches the class, and fetch uses that cached
 * class, so isAvailable must run first.
 */
package com.google.oaid2;

import android.app.Application;
import android.content.Context;

import com.google.ad.AlipayUtils;
import com.google.oaid.OaidProvider;
import com.google.result.Failure;
import com.google.result.Result;

import java.lang.reflect.Method;

import me.dradalin.cosmo.deviceid.oaid.OaidCallbackAdapter;

public final class ReflectOaidProvider implements OaidProvider {

    public Class clazz;

    @Override
    public final boolean isAvailable(Application context) {
        // A failed lookup leaves clazz null, so the next call to isAvailable tries the lookup
        // again.
        if (clazz == null) {
            try {
                clazz = Class.forName("com.android.id.impl.IdProviderImpl");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return clazz != null;
    }

    @Override
    public final void fetch(Application context, OaidCallbackAdapter callback) {
        try {
            Class clazz = this.clazz;
            // If isAvailable was never called, or its lookup failed, clazz is null here; the
            // resulting NullPointerException is reported as a Failure by the catch.
            Method method = clazz.getMethod("getOAID", Context.class);
            // newInstance needs an accessible no-argument constructor, and each fetch creates a
            // new instance.
            String oaid = (String) method.invoke(clazz.newInstance(), context);
            callback.invoke(Result.box_impl(AlipayUtils.validateOaid(oaid)));
        } catch (Exception e) {
            callback.invoke(Result.box_impl(Result.constructor_impl(new Failure(e))));
        }
    }
}
