/*
 * Repeats a refresh on the looper of the thread that built the handler, holding its ca owner
 * weakly. A message with a nonzero what, a String type in obj, a delay in arg1 and a count in arg2
 * calls ca.a(owner, type) once the count is above 0. It then resends a copy after arg1
 * milliseconds with the count one higher. Setting arg1 to zero or below, or the owner being
 * collected, ends the loop.
 */
package com.google.map.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.mapsdk.internal.ca;
import com.tencent.mapsdk.internal.kd;
import com.tencent.mapsdk.internal.ke;

import java.lang.ref.WeakReference;

public final class RefreshHandler extends Handler {

    public final WeakReference owner;

    public RefreshHandler(ca target) {
        super(Looper.myLooper());
        this.owner = new WeakReference(target);
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        ca local = (ca) owner.get();
        if (local != null) {
            if (message.what != 0) {
                String type = (String) message.obj;
                int loop = message.arg1;
                int times = message.arg2;
                if (loop > 0) {
                    // The first pass only schedules. For example, arg2 0 skips the refresh and
                    // resends with 1, which refreshes and resends with 2.
                    if (times > 0) {
                        ke.b(kd.TAG_DATA_LAYER, "循环刷新[" + type + "]次数[" + times + "]");
                        ca.a(local, type);
                    }
                    times++;
                    message.arg2 = times;
                    // A copy is sent because the looper recycles the message being handled once
                    // this method returns.
                    Message msg = Message.obtain(message);
                    sendMessageDelayed(msg, msg.arg1);
                }
            }
        }
    }

}
