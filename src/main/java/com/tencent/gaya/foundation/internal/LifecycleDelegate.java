/*
 * Forwards a host's lifecycle callbacks to a LifecycleComponent and uses lifecycleState to block
 * repeated or out-of-order delivery. The states are 0 initial, 1 created, 2 started, 3 resumed, 4
 * paused, 5 stopped and 6 destroyed.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.framework.BizContext;
import com.tencent.gaya.framework.LifecycleOwner;

/**
 * 把宿主的生命周期回调转发给组件, 并避免重复分发同一状态.
 */
public final class LifecycleDelegate implements LifecycleOwner.LifecycleObserver {

    public final LifecycleComponent in;
    public int lifecycleState;

    public LifecycleDelegate(LifecycleComponent in) {
        this.in = in;
    }

    /**
     * 转发到 {@link LifecycleComponent#onAttached()}
     * @param host 宿主
     */
    @Override
    public void performAttached(LifecycleOwner host) {
        in.onAttached();
    }

    /**
     * 类似 {@link LifecycleComponent#onCreate(BizContext)}
     * @param host 宿主
     */
    @Override
    public void performCreate(
            LifecycleOwner host, BizContext business) {
        // Create runs only from state 0, so it is never delivered again, even after destroy.
        if (lifecycleState > 0) {
            return;
        }
        lifecycleState = 1;
        in.onCreate(business);
    }

    /**
     * 类似 {@link LifecycleComponent#onDestroy()}
     * @param host 宿主
     */
    @Override
    public void performDestroy(LifecycleOwner host) {
        // Destroy runs at most once. It then removes mCompLifecycle from the component's own
        // lifecycle owner, if it has one.
        if (lifecycleState >= 6) {
            return;
        }
        lifecycleState = 6;
        in.onDestroy();
        if (in.mSelfLifecycleOwner != null) {
            in.mSelfLifecycleOwner.unregisterObserver(in.mCompLifecycle);
        }
    }

    /**
     * 类似 {@link LifecycleComponent#onPause()}
     * @param host 宿主
     */
    @Override
    public void performPause(LifecycleOwner host) {
        if (lifecycleState >= 4) {
            return;
        }
        lifecycleState = 4;
        in.onPause();
    }

    /**
     * 类似 {@link LifecycleComponent#onResume()}
     * @param host 宿主
     */
    @Override
    public void performResume(LifecycleOwner host) {
        // Resume passes from states 0 to 2 or from paused. For example, state 4 moves to 3 and
        // calls onResume, while state 5 or 6 returns.
        if (lifecycleState >= 3 && lifecycleState != 4) {
            return;
        }
        lifecycleState = 3;
        in.onResume();
    }

    /**
     * 类似 {@link LifecycleComponent#onStart()}
     * @param host 宿主
     */
    @Override
    public void performStart(LifecycleOwner host) {
        // Start passes from states 0 and 1 or from stopped, so a restart after stop works but not
        // one after destroy.
        if (lifecycleState >= 2 && lifecycleState != 5) {
            return;
        }
        lifecycleState = 2;
        in.onStart();
    }

    /**
     * 类似 {@link LifecycleComponent#onStop()}
     * @param host 宿主
     */
    @Override
    public void performStop(LifecycleOwner host) {
        if (lifecycleState >= 5) {
            return;
        }
        lifecycleState = 5;
        in.onStop();
    }
}
