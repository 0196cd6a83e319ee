/*
 * Passes lifecycle events from a LifecycleOwner to a df callback. Only two events get through:
 * performCreate hands the BizContext to the callback's onCreate at most once, and performAttached
 * forwards on every call. Start, stop, resume, pause and destroy are accepted and ignored.
 */
package com.google.apollo;

import com.tencent.gaya.foundation.internal.df;
import com.tencent.gaya.framework.BizContext;
import com.tencent.gaya.framework.LifecycleOwner;

public final class LifecycleAdapter implements LifecycleOwner.LifecycleObserver {

    public final df callback;

    /**
     * Stays 0 until the first performCreate. Any positive value makes later create events return
     * early, so onCreate cannot run twice on one adapter.
     */
    public int createdFlag;

    public LifecycleAdapter(df callback) {
        this.callback = callback;
    }


    @Override
    public final void performCreate(LifecycleOwner owner, final BizContext bizContext) {
        if (createdFlag > 0) {
            return;
        }
        createdFlag = 1;
        callback.onCreate(bizContext);
    }

    @Override
    public final void performAttached(LifecycleOwner owner) {
        callback.onAttached();
    }

    @Override
    public final void performStart(LifecycleOwner owner) {

    }

    @Override
    public final void performStop(LifecycleOwner owner) {

    }

    @Override
    public final void performResume(LifecycleOwner owner) {

    }

    @Override
    public final void performPause(LifecycleOwner owner) {

    }

    @Override
    public final void performDestroy(LifecycleOwner owner) {

    }
}
