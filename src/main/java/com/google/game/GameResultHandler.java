/*
 * Reports the result of a flow to one of two receivers, chosen by mode. Failures arrive through
 * onResult or showAdWithPlacement, and successes through showAd or onSucceed2. Mode 0 forwards
 * both to GameCore under the "onAuthorized" event. Any other mode logs the result and sends a JSON
 * string to the script layer as "onPayResult". getInstance always builds the shared instance with
 * the no-argument constructor, so it uses mode 0; the other path needs the int constructor.
 */
package com.google.game;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.cocos.lib.JsbBridge;
import com.quadazo.android.GameCore;
import com.google.ui.dialog.AdDisplayController;

import org.json.JSONObject;

public final class GameResultHandler implements AdDisplayController {
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed instance to another thread.
     */
    public static volatile GameResultHandler mInstance;

    public int mode;

    public GameResultHandler() {
    }

    public GameResultHandler(int mode) {
        this.mode = mode;
    }

    public static GameResultHandler getInstance() {
        if (mInstance == null) {
            synchronized (GameResultHandler.class) {
                if (mInstance == null) {
                    mInstance = new GameResultHandler();
                }
            }
        }
        return mInstance;
    }

    @Override
    public void showAdWithPlacement(FragmentActivity activity, int i, String message) {
        try {
            switch (this.mode) {
                case 0:
                    GameCore.INSTANCE.sendFailed("onAuthorized", i, message);
                    return;
                default:
                    Log.e("OoO", "onFailed(" + i + ", " + message + ")");
                    // For example, code 3 with message "x" sends
                    // {"isSuccess":false,"code":3,"message":"x"}.
                    JsbBridge.sendToScript("onPayResult", (new JSONObject()).put("isSuccess", false).put("code", i).put("message", message).toString());
            }
        } catch (Throwable thrown) {
            // JSONObject.put can throw the checked JSONException, and rethrow passes it on without
            // wrapping it.
            throw rethrow(thrown);
        }
    }

    public void onResult(FragmentActivity activity, int code, String message) {
        showAdWithPlacement(activity, code, message);
    }

    @Override
    public void showAd(FragmentActivity activity, String data) {
        // Both branches call onSucceed2, so mode only takes effect inside that method.
        switch(this.mode) {
            case 0:
                this.onSucceed2(data);
                return;
            default:
                this.onSucceed2(data);
                return;
        }
    }

    public void onSucceed2(String data) {
        try {
            switch(this.mode) {
                case 0:
                    GameCore.INSTANCE.sendSucceed("onAuthorized", data);
                    break;
                default:
                    Log.e("OoO", "onSucceed(" + data + ")");
                    // For example, data "ok" sends {"isSuccess":true,"data":"ok"}.
                    JsbBridge.sendToScript("onPayResult", (new JSONObject()).put("isSuccess", true).put("data", data).toString());
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

    }

    @Override
    public void dismissAd(FragmentActivity activity) {
    }

    @Override
    public void preloadAd(FragmentActivity activity) {

    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
