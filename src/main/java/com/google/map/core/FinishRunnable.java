/*
 * Calls onFinish on the object returned by rn.a(owner), and skips the call when that object is
 * null.
 */
package com.google.map.core;

import com.tencent.mapsdk.internal.rn;

public final class FinishRunnable implements Runnable {

    public final rn owner;

    public FinishRunnable(rn task) {
        owner = task;
    }

    @Override
    public void run() {
        if (rn.a(owner) == null) {
            return;
        }
        rn.a(owner).onFinish();
    }
}
