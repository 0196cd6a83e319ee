/*
 * Request callback that opens the in-app customer service screen once the preceding request
 * finishes. Success, failure and exception all lead to the same call, so the screen opens whatever
 * the outcome. The consult source takes its group id from a string resource and its robot-first
 * setting from the constructor.
 */
package com.google.gamesdk;

import androidx.appcompat.app.AppCompatActivity;

import com.pellavia.hunter.R;
import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

public final class ConsultCallback implements RequestCallback {

    public final AppCompatActivity activity;

    public final boolean robotFirst;

    public ConsultCallback(final boolean robotFirst, final AppCompatActivity activity) {
        this.activity = activity;
        this.robotFirst = robotFirst;
    }

    @Override
    public final void onSuccess(final Object rawResult) {
        // The result is cast to Void and not used.
        openConsultService((Void) rawResult);
    }

    @Override
    public final void onFailed(final int code) {
        openConsultService(null);
    }

    @Override
    public final void onException(final Throwable e) {
        openConsultService(null);
    }

    public final void openConsultService(Void rawResult) {
        // The source starts with three null arguments; only groupId and robotFirst are set below.
        final ConsultSource source = new ConsultSource(null, null, null);

        final String secret = activity.getString(R.string.qiyu_group_id);
        // Falls back to group 0 when the configured id is not a number.
        final Long groupId = kotlin.text.StringsKt.toLongOrNull(secret);
        source.groupId = groupId != null ? groupId.longValue() : 0L;
        // Passed through unchanged from the constructor, so the caller decides this setting.
        source.robotFirst = robotFirst;

        // The activity serves as the context for the service screen, and the escaped string is the
        // title shown.
        Unicorn.openServiceActivity(activity, "\u5728\u7ebf\u5ba2\u670d", source);
    }

}
