// Stand-in for Tencent's internal RQD crash SDK ANR monitor (com.tencent.feedback, not served).
// The public Bugly SDK that is served watches for ANRs itself once initialised, so there is
// nothing more to start here.
package com.tencent.feedback.anr;

import android.content.Context;

public final class ANRReport {
    private ANRReport() {
    }

    public static void startANRMonitor(Context context) {
    }
}
