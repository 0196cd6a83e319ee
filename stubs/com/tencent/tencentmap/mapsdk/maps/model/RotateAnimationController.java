// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk.maps): a rotation animation of a
// model. The tree's maps.animation.RotationUpdateListener turns mAnimatorModel each frame; running
// the animation is the SDK's, and nothing in the app builds one.
package com.tencent.tencentmap.mapsdk.maps.model;

public class RotateAnimationController {
    public IAnimatorModel mAnimatorModel;
}
