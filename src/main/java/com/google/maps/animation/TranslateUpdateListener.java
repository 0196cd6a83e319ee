/*
 * Moves a map model along one straight leg between two projected points as a ValueAnimator runs.
 * Each frame offsets from toward to in proportion to the animated value divided by
 * mDistances[index], converts the point back to a LatLng through the animator's projection, and
 * sets it as the model's position.
 */
package com.google.maps.animation;

import android.animation.ValueAnimator;

import com.tencent.tencentmap.mapsdk.maps.model.GeneralTranslateAnimator;
import com.tencent.tencentmap.mapsdk.maps.model.transform.Point;

public final class TranslateUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final GeneralTranslateAnimator animator;
    public final Point from;
    public final Point to;
    /**
     * Selects which mDistances entry scales this leg's progress.
     */
    public final int index;
    public TranslateUpdateListener(GeneralTranslateAnimator translateAnimator, Point point,
            Point point2, int i) {
        this.animator = translateAnimator;
        this.from = point;
        this.to = point2;
        this.index = i;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        GeneralTranslateAnimator animator = this.animator;
        Point point = this.from;
        Point point2 = this.to;
        int i = this.index;
        // Equal endpoints skip the frame entirely, so no position is set.
        if (!point.equals(point2)) {
            double parseDouble = Double.parseDouble(String.valueOf(valueAnimator.getAnimatedValue()));
            double d = (point2.x - point.x) * parseDouble;
            double[] distances = animator.mDistances;
            // Example: from.x 0, to.x 100, mDistances[index] 50, animated value 25 gives 0 +
            // 100*25/50 = 50, the midpoint; y uses the same fraction.
            double d2 = point.x + (d / distances[i]);
            double d3 = parseDouble * (point2.y - point.y);
            double[] distancesY = animator.mDistances;
            d = point.y + (d3 / distancesY[i]);
            if (animator.mAnimatorModel == null) {
                return;
            }
            animator.mAnimatorModel.setPosition(animator.mEarthMercatorProjection.toLatLng(new Point(d2, d)));
        }
    }
}
