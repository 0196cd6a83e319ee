// Stand-in for the Qiyu customer-service SDK (not served): keeps the configured app key and the
// current user, answers setUserInfo from that state, and opens a plain consult screen.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.content.Intent;

import com.qiyukf.nimlib.sdk.RequestCallback;

import java.util.Locale;

public final class Unicorn {

    /** setUserInfo's failure code while config or initSdk has not run yet. */
    public static final int CODE_NOT_INITIALIZED = 1000;

    private static volatile String appKey;

    private static volatile boolean sdkInitialized;

    private static volatile YSFUserInfo user;

    /** Kept only: the stand-in's consult screen has one fixed text. */
    private static volatile Locale locale;

    private Unicorn() {
    }

    /** The options and image loader are not read: the stand-in raises no robot event and loads no image. */
    public static void config(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        Unicorn.appKey = appKey;
    }

    public static void initSdk() {
        sdkInitialized = true;
    }

    public static void setLocalLanguage(String language, String country) {
        locale = new Locale(language, country);
    }

    /**
     * Succeeds (with null) once both config and initSdk have run, in either order; the user is then
     * current. Any callback type is taken, as the app's raw ConsultCallback is passed from Kotlin.
     */
    public static void setUserInfo(YSFUserInfo userInfo, RequestCallback<?> callback) {
        if (appKey == null || !sdkInitialized) {
            callback.onFailed(CODE_NOT_INITIALIZED);
            return;
        }
        user = userInfo;
        callback.onSuccess(null);
    }

    public static void logout() {
        user = null;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Intent intent = new Intent(context, ConsultActivity.class)
                .putExtra(ConsultActivity.EXTRA_TITLE, title)
                .putExtra(ConsultActivity.EXTRA_GROUP_ID, source.groupId)
                .putExtra(ConsultActivity.EXTRA_ROBOT_FIRST, source.robotFirst);
        YSFUserInfo current = user;
        if (current != null) {
            intent.putExtra(ConsultActivity.EXTRA_USER_ID, current.userId)
                    .putExtra(ConsultActivity.EXTRA_USER_DATA, current.data);
        }
        context.startActivity(intent);
    }
}
