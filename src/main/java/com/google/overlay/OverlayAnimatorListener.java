/*
 * Forwards only the end of a framework animation to the owning OverlayAnimator through
 * innerAnimationEnd; start, repeat and cancel do nothing here.
 */
package com.google.overlay;

import android.animation.Animator;

import com.tencent.tencentmap.mapsdk.maps.model.transform.OverlayAnimator;

public final class OverlayAnimatorListener implements Animator.AnimatorListener {

    public final OverlayAnimator animator;
    public OverlayAnimatorListener(OverlayAnimator animator) {
        this.animator = animator;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {

    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // A cancelled Animator also reports onAnimationEnd, so cancellation still reaches
        // innerAnimationEnd.
        this.animator.innerAnimationEnd();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {

    }

    @Override
    public final void onAnimationStart(Animator animator) {

    }
}
