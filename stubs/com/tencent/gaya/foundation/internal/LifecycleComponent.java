// Stand-in for the Tencent Map SDK's gaya-internal lifecycle component (not served; the callers
// name it LifecycleComponent): a component told of its host's lifecycle through
// LifecycleDelegate, which is its mCompLifecycle observer.
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.framework.BizContext;
import com.tencent.gaya.framework.LifecycleOwner;

public abstract class LifecycleComponent {
    public LifecycleOwner mSelfLifecycleOwner;
    public final LifecycleOwner.LifecycleObserver mCompLifecycle = new LifecycleDelegate(this);

    public void onAttached() {
    }

    public void onCreate(BizContext bizContext) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
