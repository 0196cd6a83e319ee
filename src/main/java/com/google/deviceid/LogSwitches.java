package com.google.deviceid;

/**
 * Log switches that can be turned on at run time; all start off.
 */
public enum LogSwitches {
    REMOTE;

    private volatile boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
