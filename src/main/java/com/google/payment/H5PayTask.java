/*
 * Runnable that runs an H5 payment for payUrl through PayTask.h5Pay, logs the result code, and
 * hands the result model to the callback on whichever thread executes run.
 */
package com.google.payment;

import android.app.Activity;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;

public final class H5PayTask implements Runnable {
    public final PayTask payTask;
    public final String payUrl;
    public final boolean sync;
    public final H5PayCallback callback;

    public H5PayTask(PayTask payTask, String payUrl, boolean sync, H5PayCallback callback) {
        this.payTask = payTask;
        this.payUrl = payUrl;
        this.sync = sync;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Activity activity = this.payTask.a;
        // The Activity comes from field a of payTask, and the same payUrl goes both into the
        // com.alipay.sdk.m.w.a object and to h5Pay as its own argument.
        H5PayResultModel result = this.payTask.h5Pay(new com.alipay.sdk.m.w.a(activity, this.payUrl,
                "payInterceptorWithUrl"), this.payUrl, this.sync);
        com.alipay.sdk.m.y.g.d("mspl", "inc finished: " + result.getResultCode());
        this.callback.onPayResult(result);
    }
}
