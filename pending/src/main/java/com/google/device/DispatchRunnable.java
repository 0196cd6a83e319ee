/*
 * A Runnable with two jobs, picked by which constructor built it. The r constructor sets mode 0,
 * which calls r.a(report, false) and passes any Throwable to al.a. The qq constructor sets mode 1,
 * which gives the map's scale bar a color from the enabled flag, if the map has a scale bar.
 */
package com.google.device;

import com.google.map.core.ScaleBarView;
import com.tencent.bugly.proguard.al;
import com.tencent.bugly.proguard.r;
import com.tencent.mapsdk.internal.qq;

public final class DispatchRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final boolean enabled;
    public DispatchRunnable(qq scaleEnabled, boolean enabled) {
        this.mode = 1;
        this.target = scaleEnabled;
        this.enabled = enabled;
    }

    public DispatchRunnable(r report) {
        this.mode = 0;
        this.target = report;
        // Mode 0 never reads its own flag from outside, so it always passes false.
        this.enabled = false;
    }

    @Override
    public final void run() {
        int currentMode = this.mode;
        boolean isEnabled = this.enabled;
        Object currentTarget = this.target;
        boolean useGray = true;
        ScaleBarView scaleBar;
        switch(currentMode) {
            case 0:
                try {
                    r.a((r)currentTarget, isEnabled);
                } catch (Throwable t) {
                    al.a(t);
                }
                break;
            default:
                qq map = (qq)currentTarget;
                if (qq.a(map) != null) {
                    scaleBar = qq.a(map);
                    // Disabled keeps -16777216, while enabled switches to -7368817.
                    int color = -16777216;
                    if (!isEnabled) {
                        useGray = false;
                    }

                    if (useGray) {
                        color = -7368817;
                    }

                    // Writing only when the value differs leaves an unchanged bar untouched.
                    if (color != scaleBar.color) {
                        scaleBar.color = color;
                    }
                }
        }

    }
}
