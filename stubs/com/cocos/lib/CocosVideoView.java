// Stand-in for the Cocos engine's video view (the engine is not rebuilt): a SurfaceView with its
// activity, its play state and the listener type for video events, as the tree names them.
package com.cocos.lib;

import android.app.Activity;
import android.view.SurfaceView;

import com.google.d2.A;

public class CocosVideoView extends SurfaceView {
    public interface OnVideoEventListener {
        void onVideoEvent(int index, int event);
    }

    public final Activity mActivity;
    public A mCurrentState;

    public CocosVideoView(Activity activity) {
        super(activity);
        mActivity = activity;
    }
}
