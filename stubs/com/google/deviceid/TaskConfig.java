// Stand-in for the Tencent Location SDK's refresh-task settings (an internal class, not served), as
// plain fields: the context, the task that gets the results, whether it is enabled and the
// preference keys of the stored string, data and last run time.
package com.google.deviceid;

import android.content.Context;

public final class TaskConfig {
    public final Context context;
    public final LocationTask task;
    public boolean enabled;
    public String stringKey;
    public String dataKey;
    public String timestampKey;

    public TaskConfig(Context context, LocationTask task) {
        this.context = context;
        this.task = task;
    }
}
