/*
 * Reacts to app-download progress from a rewarded video ad by writing status logs. When a download
 * finishes, it forwards a METHOD_ON_DOWNLOADED event carrying the loader's request info to the
 * callback registered under the ad context's key.
 */
package com.google.ttads;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import com.google.adevent.AdEvent;
import com.google.actions.ActionRegistry;
import com.google.adapi.AdContext;

import kotlin.jvm.functions.Function1;

public final class RewardDownloadListener implements TTAppDownloadListener {
    public final AdContext adContext;
    public final RewardVideoLoader loader;
    /**
     * Limits the in-progress log to one line per download run; onIdle clears it.
     */
    public boolean downloadActiveLogged;

    public RewardDownloadListener(AdContext adContext, RewardVideoLoader loader) {
        this.adContext = adContext;
        this.loader = loader;
    }

    @Override
    public void onDownloadActive(long j, long j2, String str, String str2) {
        // Progress may be reported many times; only the first report after construction or after
        // onIdle is logged.
        if (!this.downloadActiveLogged) {
            this.downloadActiveLogged = true;
            Log.e("TTAd", "下载中，点击下载区域暂停");
        }
    }

    @Override
    public void onDownloadFailed(long j, long j2, String str, String str2) {
        Log.e("TTAd", "下载失败，点击下载区域重新下载");
    }

    @Override
    public void onDownloadFinished(long j, String str, String str2) {
        Log.e("TTAd", "下载完成，点击下载区域重新下载");
        Object callbackKey = this.adContext.callbackKey;
        AdEvent event = new AdEvent("METHOD_ON_DOWNLOADED", this.loader.requestInfo, (Integer) null, 4);
        // If no callback is registered under this key, the event is dropped without notice.
        Function1 callback = (Function1) ActionRegistry.callbacks.get(callbackKey);
        if (callback != null) {
            callback.invoke(event);
        }
    }

    @Override
    public void onDownloadPaused(long j, long j2, String str, String str2) {
        Log.e("TTAd", "下载暂停，点击下载区域继续");
    }

    @Override
    public void onIdle() {
        this.downloadActiveLogged = false;
    }

    @Override
    public void onInstalled(String str, String str2) {
        Log.e("TTAd", "安装完成，点击下载区域打开");
    }
}
