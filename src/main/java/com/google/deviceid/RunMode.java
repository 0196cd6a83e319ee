package com.google.deviceid;

/**
 * How the location SDK's updates run: in the foreground or as a daemon.
 */
public enum RunMode {
    Normal,
    Daemon
}
