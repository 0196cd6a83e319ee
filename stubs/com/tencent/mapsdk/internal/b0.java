// Stand-in for the Tencent Map SDK internal class b0 (obfuscated name, not served): a marker
// animation, holding its listener weakly in a.
package com.tencent.mapsdk.internal;

import com.tencent.tencentmap.mapsdk.maps.model.AnimationListener;

import java.lang.ref.WeakReference;

public class b0 {
    public WeakReference<AnimationListener> a;
}
