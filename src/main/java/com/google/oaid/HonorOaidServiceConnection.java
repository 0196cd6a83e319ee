package com.google.oaid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import com.google.deviceid.OaidResult;
import com.tencent.tmsqmsp.oaid2.j;
import com.tencent.tmsqmsp.oaid2.k;
import com.tencent.tmsqmsp.oaid2.l$b;
import com.tencent.tmsqmsp.oaid2.l$c;

import java.util.concurrent.CountDownLatch;

/**
 * Threads waiting on latch are released only when it reaches zero. It starts at 2, and the failure
 * and disconnect paths count it down twice.
 */
public final class HonorOaidServiceConnection implements ServiceConnection {
    public final CountDownLatch latch;
    public final l$c idCallback;
    public final l$b idListener;
    public k service;
    public OaidResult result;

    public HonorOaidServiceConnection() {
        this.latch = new CountDownLatch(2);
        this.idCallback = new l$c(this);
        this.idListener = new l$b(this);
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        this.result = new OaidResult();
        try {
            if (service != null) {
                // A local interface of type k is used directly. Any other binder is passed to new
                // j.
                IInterface local = service.queryLocalInterface("com.hihonor.cloudservice.oaid.IOAIDService");
                this.service = local instanceof k ? (k) local : new j(service);
            }

            k connected = this.service;
            // With no binder now and no service from an earlier call, nothing is registered, and
            // result has already been replaced.
            if (connected == null) {
                return;
            }

            connected.b(this.idListener);
            this.service.a(this.idCallback);
        } catch (Throwable ignored) {
            // Release both waiters when the service cannot be used
            this.latch.countDown();
            this.latch.countDown();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // Counts down twice, like the failure path, so no waiter keeps blocking after a
        // disconnect.
        this.latch.countDown();
        this.latch.countDown();
    }
}
