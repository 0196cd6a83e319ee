/*
 * Passes true to the static qq.a call for the owner when an animation starts, and false when it
 * ends.
 */
package com.google.map.core;

import android.view.animation.Animation;

import com.tencent.mapsdk.internal.qq;

public final class AnimationStateListener implements Animation.AnimationListener {

    public final qq owner;

    public AnimationStateListener(qq target) {
        owner = target;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        qq.a(owner, true);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        qq.a(owner, false);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
