/*
 * Runnable that reads an advertising id, on whatever thread runs it, from either the Honor or the
 * Huawei client, and reports the outcome to a callback. Both branches follow the same path: fetch
 * the info, reject a limited id, validate the id through AlipayUtils, and box the result. Any
 * throwable along the way, including the limit check, becomes a Failure result passed to the same
 * callback.
 */
package com.google.oaid2;

import android.app.Application;
import android.content.Context;

import com.google.ad.AlipayUtils;
import com.google.oaid.OaidException;
import com.google.result.Failure;
import com.google.result.Result;
import com.hihonor.ads.identifier.AdvertisingIdClient;

import kotlin.jvm.functions.Function1;

import me.dradalin.cosmo.deviceid.oaid.OaidCallbackAdapter;

public final class OaidTask implements Runnable {
    // 0 reads the Honor id, anything else the Huawei id.
    public final int type;
    public final Context context;
    public final Function1 callback;

    @Override
    public final void run() {
        int type = this.type;
        Function1 callback = this.callback;
        Context context = this.context;
        switch (type) {
            case 0:
                try {
                    AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    // The Honor info exposes isLimit as a field, while the Huawei branch calls a
                    // method. Throwing here lets the shared catch report the limit.
                    if (info.isLimit) {
                        throw new OaidException("oaid is limited");
                    }
                    callback.invoke(Result.box_impl(AlipayUtils.validateOaid(info.id)));
                } catch (Throwable e) {
                    // Catching Throwable means errors such as a missing client class also reach
                    // the callback, instead of ending the worker thread.
                    callback.invoke(Result.box_impl(Result.constructor_impl(new Failure(e))));
                }
                return;
            default:
                try {
                    com.huawei.hms.ads.identifier.AdvertisingIdClient.Info info = com.huawei.hms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context);
                    if (info.isLimitAdTrackingEnabled()) {
                        throw new OaidException("oaid is limited");
                    }
                    callback.invoke(Result.box_impl(AlipayUtils.validateOaid(info.getId())));
                } catch (Throwable e) {
                    callback.invoke(Result.box_impl(Result.constructor_impl(new Failure(e))));
                }
                return;
        }
    }

    /**
     * The application is kept as a plain Context, and the callback adapter is stored as a
     * Function1 that receives a boxed Result.
     */
    public OaidTask(Application application, OaidCallbackAdapter callback, int type) {
        this.type = type;
        this.context = application;
        this.callback = callback;
    }
}
