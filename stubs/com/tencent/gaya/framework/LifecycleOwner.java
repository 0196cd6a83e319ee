// Stand-in for the Tencent Map SDK's gaya framework LifecycleOwner (not served): a host whose
// lifecycle observers are told of each state.
package com.tencent.gaya.framework;

public interface LifecycleOwner {
    void unregisterObserver(LifecycleObserver observer);

    interface LifecycleObserver {
        void performCreate(LifecycleOwner owner, BizContext bizContext);

        void performAttached(LifecycleOwner owner);

        void performStart(LifecycleOwner owner);

        void performStop(LifecycleOwner owner);

        void performResume(LifecycleOwner owner);

        void performPause(LifecycleOwner owner);

        void performDestroy(LifecycleOwner owner);
    }
}
