package com.google.deviceid;

/**
 * Location SDK configuration; mode is the SDK-wide locating mode.
 */
public class LocationConfig {
    public static int mode;
}
