// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk.maps): a move of a model along a
// path. The tree's maps.animation.TranslateUpdateListener moves mAnimatorModel each frame, along
// segments of projected points whose lengths are in mDistances; running the animation is the
// SDK's, and nothing in the app builds one.
package com.tencent.tencentmap.mapsdk.maps.model;

import com.tencent.tencentmap.mapsdk.maps.model.transform.SphericalMercatorProjection;

public class GeneralTranslateAnimator {
    public IAnimatorModel mAnimatorModel;
    public double[] mDistances;
    public SphericalMercatorProjection mEarthMercatorProjection;
}
