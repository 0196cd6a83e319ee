package com.cocos.lib;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.util.Log;

import com.google.d2.A;
import com.google.d2.o;

/**
 * MediaPlayer error listener for a CocosVideoView. It logs both codes and sets the view's state to
 * ERROR. If the view is attached to a window, it also shows a non-cancelable dialog with text from
 * Android framework string resources, and its button is wired to o(1, this). It returns true, so
 * MediaPlayer treats the error as handled and does not call the completion listener.
 */
public final class e implements MediaPlayer.OnErrorListener {

    public final CocosVideoView a;

    /**
     * 构造函数
     *
     * @param videoView 视频视图
     */
    public e(CocosVideoView videoView) {
        this.a = videoView;
    }

    @Override
    public final boolean onError(MediaPlayer player, int framework_err, int impl_err) {
        Log.d("CocosVideoView", "Error: " + framework_err + "," + impl_err);
        a.mCurrentState = A.ERROR;

        // A null window token means the view is detached, so no dialog is shown.
        if (a.getWindowToken() != null) {
            Resources r = a.mActivity.getResources();
            int messageId;

            // 200 is MediaPlayer's error code for media not valid for progressive playback; every
            // other code gets the generic text.
            if (framework_err == 200) {
                messageId = r.getIdentifier("VideoView_error_text_invalid_progressive_playback", "string", "android");
            } else {
                messageId = r.getIdentifier("VideoView_error_text_unknown", "string", "android");
            }

            new AlertDialog.Builder(a.mActivity)
                    .setTitle(r.getString(r.getIdentifier("VideoView_error_title", "string", "android")))
                    .setMessage(messageId)
                    .setPositiveButton(r.getString(r.getIdentifier("VideoView_error_button", "string", "android")),
                            new o(1, this))
                    .setCancelable(false)
                    .show();
        }
        return true;
    }
}
