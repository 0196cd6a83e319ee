/*
 * OAID provider backed by the Huawei HMS advertising-id client. Availability is asked of the
 * client, and fetching runs OaidTask type 1 on a new background thread.
 */
package com.google.oaid2;

import android.app.Application;

import com.google.oaid.OaidProvider;
import com.huawei.hms.ads.identifier.AdvertisingIdClient;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.dradalin.cosmo.deviceid.oaid.OaidCallbackAdapter;

public final class HuaweiOaidProvider implements OaidProvider {

    @Override
    public final boolean isAvailable(Application context) {
        try {
            return AdvertisingIdClient.isAdvertisingIdAvailable(context);
        } catch (Exception e) {
            // Any exception from the client counts as unavailable instead of propagating.
            return false;
        }
    }

    @Override
    public final void fetch(Application context, OaidCallbackAdapter callback) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        OaidTask task = new OaidTask(context, callback, 1);
        executor.execute(task);
        // shutdown lets the queued task finish and then ends the thread. fetch returns at once,
        // and the callback runs on that worker thread.
        executor.shutdown();
    }
}
