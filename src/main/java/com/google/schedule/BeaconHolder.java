/*
 * Holds one static instance of l, created when the class loads.
 */
package com.google.schedule;

import com.tencent.tmsbeacon.scheduler.l;

public abstract class BeaconHolder {

    public static final l beaconLogger = new l();
}
