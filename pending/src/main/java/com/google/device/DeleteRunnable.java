/*
 * A Runnable that does one deferred cleanup step for its owner, picked by mode. Mode 0 treats the
 * owner as an r and calls b() and then a(timestamp). Any other mode treats it as a dr store: it
 * joins the ids in the store's set into a comma list, deletes them, logs the result and passes the
 * set and then the timestamp on to dr.e(store).
 */
package com.google.device;

import com.tencent.bugly.proguard.r;
import com.tencent.gaya.foundation.internal.dr;
import com.tencent.tmsbeacon.base.util.c_2;

import java.util.Iterator;
import java.util.Set;

public final class DeleteRunnable implements Runnable {
    public final Object owner;
    public final long timestamp;
    public final int mode;

    public DeleteRunnable(int mode, long timestamp, Object owner){
        this.mode = mode;
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {

        int currentMode = this.mode;
        long time = this.timestamp;
        Object instance = this.owner;
        String ids;
        StringBuilder builder;
        switch(currentMode) {
            case 0:
                r report = (r)instance;
                report.b();
                report.a(time);
                break;
            default:
                builder = new StringBuilder();

                dr store;
                // The comma is appended after every id, including the last, so the set {3, 7}
                // builds "3,7,".
                for(Iterator<Long> iterator = ((Set<Long>) dr.a((store = (dr)instance))).iterator(); iterator.hasNext(); builder.append(",")) {
                    Long id = iterator.next();
                    builder.append(id);
                }

                // Cutting at the last comma turns "3,7," into "3,7"; the set must not be empty, or
                // lastIndexOf gives -1 and substring throws.
                ids = builder.substring(0, builder.lastIndexOf(","));
                boolean success = dr.c(store).a(dr.b(store), ids);
                c_2.a(dr.d(store), 4, "delete: %s", new Object[]{success});
                // Runs after the delete and its log, handing over the same id set and then the
                // timestamp.
                dr.e(store).a(dr.a(store));
                dr.e(store).a(time);
        }
    }
}
