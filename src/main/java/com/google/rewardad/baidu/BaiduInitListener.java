/*
 * Receives the SDK's global init result and only logs it, at error level on failure and debug
 * level on success.
 */
package com.google.rewardad.baidu;

import android.util.Log;

import com.baidu.mobads.sdk.api.BDAdConfig;

public final class BaiduInitListener implements BDAdConfig.BDAdInitListener {

    @Override
    public final void fail() {
        Log.e("BaiduAd", "BaiduAd init fail");
    }

    @Override
    public final void success() {
        Log.d("BaiduAd", "BaiduAd init success");
    }
}
