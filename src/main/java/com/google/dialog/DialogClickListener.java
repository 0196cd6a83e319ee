package com.google.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import com.google.ad.CashierUtils;
import com.google.biz.UiTask;

/**
 * The button of the pay page's security warning (UiTask kind 1: payload the activity, extra the
 * SSL error handler, target the SDK's web view client): the insecure connection is refused, the
 * refusal recorded, the pay result set to cancelled and the activity closed.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final UiTask task;

    public DialogClickListener(UiTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((SslErrorHandler) task.extra).cancel();
        CashierUtils.recordFailure(((com.alipay.sdk.m.c0.d) task.target).h, "net", "SSLDenied", "2");
        com.alipay.sdk.m.l.b.a(com.alipay.sdk.m.l.b.a());
        ((Activity) task.payload).finish();
    }
}
