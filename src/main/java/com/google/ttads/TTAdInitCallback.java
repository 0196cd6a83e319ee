/*
 * Logs the outcome of the ad SDK start, including the failure code and message; it takes no other
 * action.
 */
package com.google.ttads;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public final class TTAdInitCallback implements TTAdSdk.Callback {
    @Override // com.bytedance.sdk.openadsdk.TTAdSdk.Callback
    public final void fail(int i, String str) {
        Log.e("TTAd", "TTAd init fail code==" + i + " ,msg==" + str);
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdSdk.Callback
    public final void success() {
        Log.e("TTAd", "TTAd init success");
    }
}
