/*
 * Forwards one animation event to the listener held by a b0: kind 0 calls onAnimationStart and any
 * other kind calls onAnimationEnd. The listener is looked up when run() executes, so nothing is
 * delivered if animator.a is null or its get() yields null.
 */
package com.google.map.core;

import com.tencent.mapsdk.internal.b0;
import com.tencent.mapsdk.internal.kd;
import com.tencent.mapsdk.internal.ke;
import com.tencent.tencentmap.mapsdk.maps.model.AnimationListener;

// Kind 0 notifies the start of an animation, any other kind its end.
public final class AnimationNotifier implements Runnable
{
    public final int kind;
    public final b0 animator;
    
    public AnimationNotifier(final b0 animator, final int kind) {
        this.kind = kind;
        this.animator = animator;
    }
    
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                if (this.animator.a != null && this.animator.a.get() != null) {
                    ((AnimationListener) this.animator.a.get()).onAnimationStart();
                }
                return;
            }
            default: {
                // The end path logs before the lookup, and logs again only when a listener was
                // found and called.
                final kd tag = kd.MARKER;
                ke.c(tag, "CoreAnimation onAnimationFinish before do");
                if (this.animator.a != null && this.animator.a.get() != null) {
                    ((AnimationListener) this.animator.a.get()).onAnimationEnd();
                    ke.c(tag, "CoreAnimation onAnimationFinish before done");
                }
                return;
            }
        }
    }
}
