// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk.maps.model.transform): an overlay
// animation. The tree's overlay.OverlayAnimatorListener tells it when its Android animation has
// ended; what follows is each animator's own, and nothing in the app builds one.
package com.tencent.tencentmap.mapsdk.maps.model.transform;

public abstract class OverlayAnimator {
    public abstract void innerAnimationEnd();
}
