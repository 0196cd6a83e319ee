/*
 * Calls onCancel on whatever rn.a(task) returns, and does nothing when that is null.
 */
package com.google.map.core;

import com.tencent.mapsdk.internal.rn;

public final class CancelTask implements Runnable
{
    public final rn task;
    
    public CancelTask(final rn task) {
        super();
        this.task = task;
    }
    
    @Override
    public final void run() {
        if (rn.a(this.task) == null) {
            return;
        }
        rn.a(this.task).onCancel();
    }
}
