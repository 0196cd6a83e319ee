package com.google.payment;

import android.app.Activity;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.google.paycontext.PayContext;
import com.google.payresult.PayResult;
import com.google.reflow.Logger2;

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
        // The activity comes from the PayTask itself, and sync is passed through to h5Pay
        // unchanged.
        Activity activity = PayTask.a(this.payTask);
        PayResult result = this.payTask.h5Pay(new PayContext(activity, this.payUrl,
                "payInterceptorWithUrl"), this.payUrl, this.sync);
        // result must not be null, since it is dereferenced here before the callback runs.
        Logger2.i("mspl", "inc finished: " + result.resultCode);
        // The callback runs on whatever thread runs this task.
        this.callback.onPayResult(result);
    }
}
