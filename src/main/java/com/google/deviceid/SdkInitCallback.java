package com.google.deviceid;

import android.util.Log;

import com.kwad.sdk.api.KsInitCallback;

/**
 * Init result of the Kuaishou ad SDK (KsAdAdapter.init); only logged, like the other networks'
 * init callbacks.
 */
public final class SdkInitCallback implements KsInitCallback {
    @Override
    public void onSuccess() {
        Log.e("KsAd", "KsAd init success");
    }

    @Override
    public void onFail(int code, String message) {
        Log.e("KsAd", "KsAd init fail code==" + code + " ,msg==" + message);
    }
}
