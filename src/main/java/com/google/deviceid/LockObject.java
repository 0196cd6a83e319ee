package com.google.deviceid;

/**
 * Monitor object held by AdUtils.lock.
 */
public final class LockObject {
}
