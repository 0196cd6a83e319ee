/*
 * Compile-time constants for this build: its type, source revision, a debug flag, a logger tag and
 * a version string.
 */
package com.tencent.gaya.foundation.internal;

public final class BuildInfo {
    public static final String BUILD_TYPE = "release";
    public static final String COMMIT_HASH = "6cf68c3";
    public static final boolean DEBUG = false;
    public static final String LOGGER_TAG = "com.tencent.gaya.foundation.logger";
    public static final String VERSION = "0.6.0";
}
