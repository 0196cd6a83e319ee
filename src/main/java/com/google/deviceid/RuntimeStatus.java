package com.google.deviceid;

/**
 * The location SDK's run-time status lines for its trace records. The SDK's status collection is
 * not part of this build, so they answer with an exception.
 */
public final class RuntimeStatus {
    public static String getSummary() {
        throw new UnsupportedOperationException("The location SDK's status collection is not part of this build");
    }

    public static String getDetail() {
        throw new UnsupportedOperationException("The location SDK's status collection is not part of this build");
    }
}
