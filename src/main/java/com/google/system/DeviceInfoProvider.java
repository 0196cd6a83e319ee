/*
 * Declares accessors for an Android ID, a subscriber ID and background-running state.
 */
package com.google.system;

public interface DeviceInfoProvider {

    String getAndroidId();
    String getSubscriberId();
    boolean isBackgroundRunning();
}
