// Stand-in for the Tencent Location SDK's refresher settings (an internal class, not served), as
// plain fields: the contexts, the store mode, the preference keys of the stored string, data and last
// run time, and the delay of the refresh in milliseconds.
package com.google.deviceid;

import android.content.Context;

public final class AppConfig {
    public Context context;
    public Context appContext;
    public int type;
    public String stringKey;
    public String dataKey;
    public String timestampKey;
    public long timerDelay;
}
