/*
 * Groups two maps, a millisecond timestamp formatter, and lastUpBytes and lastDownBytes; the maps
 * start empty and both totals start at zero.
 */
package com.google.apollo;

import java.text.SimpleDateFormat;
import java.util.HashMap;

public final class TimingStats {

    public final HashMap entries = new HashMap();

    public final HashMap indexes = new HashMap();

    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    public double lastUpBytes = 0;

    public double lastDownBytes = 0;

}
