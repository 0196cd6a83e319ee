/*
 * Runs one of four UI actions, chosen by the type code given at construction: starting an activity
 * through a k target, showing a modal warning dialog, passing a log file to cn.a, or detaching a
 * view. The meaning of target, payload and extra depends on type, and each branch casts them to
 * the types it needs, so a mismatched combination throws ClassCastException.
 */
package com.google.biz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.sdk.m.y.g;
import com.alipay.sdk.m.y.k;
import com.alipay.sdk.m.y.q;
import com.google.ad.CashierUtils;
import com.google.dialog.DialogClickListener;
import com.google.dialog.DialogKeyListener;
import com.tencent.gaya.foundation.api.comps.tools.SDKFileFinder;
import com.tencent.gaya.foundation.api.comps.tools.SDKLog;
import com.tencent.gaya.framework.BizContext;
import com.tencent.mapsdk.internal.cn;
import com.tencent.mapsdk.internal.oj;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class UiTask implements Runnable {

	public final Object target;

	public final Object payload;

	public final int type;

	public final Object extra;

	public UiTask(int type, Object target, Object payload, Object extra) {
		this.type = type;
		this.target = target;
		this.payload = payload;
		this.extra = extra;

	}

	// type 0 starts an activity, 1 shows a warning dialog, 2 clears the log file, else detaches a view
	@Override
	public final void run() {

		switch (this.type) {
		case 0:

			try {
				// Starts the activity from the target's a field when it is set; otherwise it
				// records a failure and falls back to the activity held under its f field, doing
				// nothing if that is null too.
				if (((k) this.target).a != null)
					((k) this.target).a
							.startActivity(((Intent) this.payload));

				else {
					CashierUtils.recordFailure(
							((k) this.target).f, "biz",
							"ErrActNull2", "");
					if (((k) this.target).f.c != null)
						((k) this.target).f.c
								.startActivity(((Intent) this.payload));

				}
			} catch (Throwable throwable) {
				CashierUtils.recordException(((k) this.target).f,
						"biz", "ErrActEx2", throwable);
				q.a("alipaySdk", "startActivityEx",
						((k) this.target).a,
						((k) this.target).f);
				// On failure it sets the target's h field to "scheme_failed" and notifies extra,
				// so a thread waiting on that lock wakes instead of blocking; notify needs the
				// monitor, hence the synchronized block.
				synchronized (this.extra) {
					try {
						((k) this.target).h = "scheme_failed";
						this.extra.notify();
					} catch (Throwable notifyError) {
						CashierUtils
								.recordException(
										((k) this.target).f,
										"biz",
										"BSAResultEx", notifyError);
					}

				}

			}
			return;
		case 1:
			Activity activity = (Activity) this.payload;
			DialogClickListener clickListener = new DialogClickListener(this);
			AlertDialog.Builder builder = new AlertDialog.Builder(
					activity);
			{

				TextUtils.isEmpty(null);
				// Adds only a negative button labelled OK, whose listener receives this task.
				if (!TextUtils.isEmpty("确定")) {
					builder.setNegativeButton("确定", clickListener);
				}
			}

			builder.setTitle("安全警告");
			builder.setMessage("安全连接证书校验无效，将无法保证访问数据的安全性，请安装支付宝后重试。");

			AlertDialog alertDialog = builder.create();
			// Touching outside won't dismiss the dialog, so it closes only through the button or
			// the key listener.
			alertDialog.setCanceledOnTouchOutside(false);

			alertDialog.setOnKeyListener(new DialogKeyListener());

			try {
				// Any error from show is caught and logged under a fixed tag, so this branch never
				// throws.
				alertDialog.show();

			} catch (Throwable throwable) {
				g.c("mspl", "showDialog ");
				StringWriter stringWriter = new StringWriter();
				PrintWriter printWriter = new PrintWriter(stringWriter);
				throwable.printStackTrace(printWriter);
				stringWriter.toString();
			}
			return;
		case 2:
			SDKLog log = (SDKLog) this.payload;
			// Passes the log and the SDK log directory file, found through the BizContext in
			// extra, to cn.a.
			cn.a(log,
					  ((BizContext) this.extra)
							.getComponent(SDKFileFinder.class)
							.getSdkDirLog().getFile());
			return;
		default:
			ViewGroup viewGroup = (ViewGroup) this.payload;
			View view = (View) this.extra;
			viewGroup.removeView(view);
			// A removed ViewGroup is also emptied of its children before the target releases its
			// data.
			if (view instanceof ViewGroup) {
				ViewGroup container = (ViewGroup) view;
				container.removeAllViews();
			}
			((oj) this.target).releaseData();
			return;
		}
	}
}
