// Stand-in for the Tencent Map SDK's AnimationListener (not in the served SDK).
package com.tencent.tencentmap.mapsdk.maps.model;

public interface AnimationListener {
    void onAnimationStart();

    void onAnimationEnd();
}
