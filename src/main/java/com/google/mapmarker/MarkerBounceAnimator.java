/*
 * Deforms an image view for a bounce, reading the animator's value on a 0 to 700 scale. The view
 * squashes, then stretches, then settles, and from 700 onward it is reset to scale 1. Once the
 * view has a height, the pivot is set to its bottom center, so it deforms around its base.
 */
package com.google.mapmarker;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;

public final class MarkerBounceAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final ImageView view;

    public MarkerBounceAnimator(ShapeableImageView imageView) {
        this.view = imageView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        View view = this.view;
        if (view.getHeight() > 0) {
            view.setPivotX(view.getWidth() / 2.0f);
            view.setPivotY((float) view.getHeight());
        }
        if (floatValue < 700.0f) {
            float f2 = 0.3f;
            // With t = value/700, for t below 0.3 a sine ease squashes the view toward scaleY 0.8
            // and scaleX 1.15. The next 0.6 of t, split in halves, stretches it to 1.15 by 0.9 and
            // then eases back to 1 by 1. For example, value 350 gives t 0.5, local 0.333, scaleY
            // about 1.033 and scaleX about 0.983.
            float f3 = floatValue / 700.0f;
            if (f3 < f2) {
                float sin = (float) Math.sin(f3 / f2 * Math.PI / 2);
                view.setScaleY(1.0f - (0.2f * sin));
                view.setScaleX(1.0f + (sin * 0.15f));
            } else {
                f3 = (f3 - f2) / 0.6f;
                if (f3 < 0.5f) {
                    f2 = f3 / 0.5f;
                    view.setScaleY(0.8f + (0.34999996f * f2));
                    view.setScaleX(1.15f - (f2 * 0.25f));
                } else {
                    f3 = (f3 - 0.5f) / 0.5f;
                    view.setScaleY(1.15f - (0.14999998f * f3));
                    view.setScaleX(0.9f + (0.100000024f * f3));
                }
            }
        } else {
            view.setScaleX(1.0f);
            view.setScaleY(1.0f);
        }
    }
}
