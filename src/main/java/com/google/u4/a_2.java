package com.google.u4;

import com.tencent.tmsbeacon.scheduler.DefaultTaskScheduler;
import com.tencent.tmsbeacon.scheduler.TaskScheduler;

/**
 * Holder of the default Beacon task scheduler (TaskScheduler.getDefault), made when first read.
 */
public final class a_2 {
    public static final TaskScheduler a = new DefaultTaskScheduler();

    private a_2() {
    }
}
