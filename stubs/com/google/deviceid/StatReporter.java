// Stand-in for the Tencent Location SDK's fix statistics reporter (an internal class, not served): each
// reported fix becomes one line of the SDK's record log (ArLog.report).
package com.google.deviceid;

import java.util.Locale;

public final class StatReporter {
    private static final StatReporter INSTANCE = new StatReporter();

    public static StatReporter getInstance() {
        return INSTANCE;
    }

    /** source is "gnss" or "rtk"; status the RTK solution status (0 for plain fixes). */
    public void report(String source, int status, double latitude, double longitude, double altitude, float accuracy, float bearing, float speed, long time) {
        ArLog.report("Stat", String.format(Locale.ENGLISH, "%s,%d,%.6f,%.6f,%.1f,%.1f,%.1f,%.1f,%d",
                source, status, latitude, longitude, altitude, accuracy, bearing, speed, time));
    }
}
