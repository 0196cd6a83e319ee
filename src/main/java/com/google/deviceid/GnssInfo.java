package com.google.deviceid;

/**
 * What the location SDK knows of the device's satellite receiver; beiDouSupport is the BeiDou
 * support level it reports.
 */
public final class GnssInfo {
    public static volatile int beiDouSupport;
}
