/*
 * A Runnable that handles one event for either a user-info report or an event queue, picked by
 * mode. Mode 0 runs only when r.a(first) is true: it records the non-null UserInfoBean in second,
 * then calls b() on the r if flag is set. Other modes add second, a bz event, to the reporter's ca
 * queue, and flush a batch once flag is set or the queue holds 64 events.
 */
package com.google.device;

import android.util.Log;

import com.tencent.bugly.crashreport.biz.UserInfoBean;
import com.tencent.bugly.proguard.al;
import com.tencent.bugly.proguard.r;
import com.tencent.gaya.foundation.api.comps.tools.logger.LogTags;
import com.tencent.gaya.foundation.internal.bh;
import com.tencent.gaya.foundation.internal.bz;
import com.tencent.gaya.foundation.internal.ca;
import com.tencent.gaya.framework.tools.BitUtils;

import java.util.ArrayList;

public final class EventRunnable implements Runnable {

    public final int mode;
    public final boolean flag;
    public final Object first;
    public final Object second;

    /**
     * The casts in run need first and second to match the mode: an r and a UserInfoBean for mode
     * 0, a bh and a bz for the others.
     */
    public EventRunnable(Object first, Object second, boolean flag, int mode){
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int currentMode = this.mode;
        boolean isFlagged = this.flag;
        Object firstTarget = this.first;
        Object secondTarget = this.second;
        switch (currentMode) {
            case 0:
                if (r.a((r) firstTarget)) {
                    try {
                        if (secondTarget != null) {
                            r.a((UserInfoBean) secondTarget);
                            al.c("[UserInfo] Record user info.");
                            r.a((r) firstTarget, (UserInfoBean) secondTarget, false);
                        }

                        if (isFlagged) {
                            ((r) firstTarget).b();
                        }
                    } catch (Throwable t) {
                        // Prints the stack trace only when al.a returns false for the Throwable.
                        if (!al.a(t)) {
                            t.printStackTrace();
                        }
                    }
                }
                break;
            default:
                bh reporter = (bh) firstTarget;
                bh.a(reporter).a((bz) secondTarget);
                // With flag false, a queue of 63 events waits, while the 64th event triggers a
                // flush.
                if (isFlagged || bh.a(reporter).e.size() >= 64) {
                    ca store = bh.a(reporter);
                    ArrayList events = new ArrayList();
                    // Takes up to 64 events from the tail, so the list holds them newest first.
                    while (events.size() < 64 && !store.e.isEmpty()) {
                        events.add(store.e.pollLast());
                    }
                    // Clear drops whatever the loop left behind: with 70 queued and flag set, 64
                    // go into the batch and the other 6 are discarded.
                    store.e.clear();
                    if (BitUtils.hasFlag(bh.b(reporter), 3840, 1)) {
                        Log.i(LogTags.REPORT.name(), "report eventQueueToArrayBytes...");
                    }
                    // The batch goes to the reporter only after the queue has been emptied.
                    bh.a(reporter, events);
                }
        }

    }
}
