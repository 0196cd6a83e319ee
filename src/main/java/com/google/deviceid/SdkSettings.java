package com.google.deviceid;

/**
 * Location SDK settings; level is the SDK-wide settings level.
 */
public final class SdkSettings {
    public static int level;
}
