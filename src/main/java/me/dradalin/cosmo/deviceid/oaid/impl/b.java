/*
 * A one-argument function invoked with a bound service binder. It sends the application's package
 * name as the only parcel argument of a single transaction and returns the string that
 * AlipayUtils.transactForString reads back.
 */
package me.dradalin.cosmo.deviceid.oaid.impl;

import android.app.Application;
import android.os.IBinder;
import android.os.Parcel;

import com.google.ad.AlipayUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reads the OAID from the bound Coolpad IDeviceIdManager service: transaction 2 (getOAID) with
 * the app's package name.
 */
public final class b extends Lambda implements Function1 {
    final Application context;

    public b(Application context) {
        super(1);
        this.context = context;
    }

    @Override
    public Object invoke(Object binder) {
        return AlipayUtils.transactForString((IBinder) binder, "com.coolpad.deviceidsupport.IDeviceIdManager", 2, (Function1<Parcel, Unit>) data -> {
            data.writeString(context.getPackageName());
            return Unit.INSTANCE;
        });
    }
}
