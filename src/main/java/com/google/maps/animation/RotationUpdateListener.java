/*
 * Applies each frame of a ValueAnimator as the rotation of the controller's animated model,
 * narrowed to float, and skips frames while that model is null.
 */
package com.google.maps.animation;

import android.animation.ValueAnimator;

import com.tencent.tencentmap.mapsdk.maps.model.RotateAnimationController;

public final class RotationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final RotateAnimationController controller;
    public RotationUpdateListener(RotateAnimationController controller) {
        this.controller = controller;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {

        // Parsing the value's string form accepts any boxed numeric type; a non-numeric or null
        // value throws NumberFormatException.
        double parseDouble = Double.parseDouble(String.valueOf(animator.getAnimatedValue()));

        if (controller.mAnimatorModel == null) {
            return;
        }

        controller.mAnimatorModel.setRotation((float) parseDouble);
    }
}
