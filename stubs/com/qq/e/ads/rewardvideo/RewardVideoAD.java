// Stand-in for the Tencent GDT ad SDK's reward video (ad services are not rebuilt). loadAD serves a placement id
// made of digits (the form of GDT placement ids) once GDTAdSdk.init got an app id: onADLoad, onVideoCached;
// showAD: onADShow, onADExpose, then after the video's 15 s onReward (with a transId), onVideoComplete,
// onADClose. Every callback is posted on the main looper; a blank or other placement id, or a missing init, ends
// in onError.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RewardVideoAD {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    // Length of the video: reward, completion and close come when it has played out.
    static final long VIDEO_MS = 15000;

    private final String posId;
    private final RewardVideoADListener listener;
    private ServerSideVerificationOptions options;
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.options = options;
    }

    public void loadAD() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!GDTAdSdk.isInitialized()) {
                    listener.onError(new AdError(2003, "sdk not initialised"));
                    return;
                }
                if (posId == null || !posId.trim().matches("\\d+")) {
                    listener.onError(new AdError(4001, "placement id '" + posId + "' is not an ad slot"));
                    return;
                }
                loaded = true;
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    public void showAD(Activity activity) {
        if (!loaded || shown) {
            return;
        }
        shown = true;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onADShow();
                listener.onADExpose();
            }
        });
        MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> data = new HashMap<>();
                data.put("transId", UUID.randomUUID().toString());
                listener.onReward(data);
            }
        }, VIDEO_MS);
        MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onVideoComplete();
            }
        }, VIDEO_MS);
        MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onADClose();
            }
        }, VIDEO_MS);
    }

    public boolean hasShown() {
        return shown;
    }

    public boolean isValid() {
        return loaded && !shown;
    }
}
