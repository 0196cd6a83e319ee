/*
 * Receives the OpenAuthTask result and forwards it to the stored AdDisplayController along with
 * the host's activity, read at callback time. When the status is 9000 and the bundle holds an
 * auth_code string, that code goes to showAd. A 9000 result without a code is dropped, and every
 * other status goes to showAdWithPlacement with placement 2.
 */
package com.google.payment2;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alipay.sdk.app.OpenAuthTask;
import com.google.game.GameResultHandler;
import com.google.ui.dialog.AdDisplayController;

public final class AuthResultListener implements OpenAuthTask.Callback {
    public final AdDisplayController callback;
    public final AlipayAuthHandler host;

    public AuthResultListener(GameResultHandler loggerForDomain, AlipayAuthHandler authHandler) {
        this.callback = loggerForDomain;
        this.host = authHandler;
    }

    @Override
    public final void onResult(int status, String reason, Bundle bundle) {
        FragmentActivity activity = this.host.getActivity();
        AdDisplayController cb = this.callback;

        if (status == 9000) {
            if (bundle != null) {
                String authCode = bundle.getString("auth_code");
                if (authCode != null) {
                    cb.showAd(activity, authCode);
                }
            }
        } else {
            // For example, status 7 with reason "busy" gives "[7] busy".
            String errorMsg = "[" + status + "] " + reason;
            cb.showAdWithPlacement(activity, 2, errorMsg);
        }
    }
}
