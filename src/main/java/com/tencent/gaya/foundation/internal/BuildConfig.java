package com.tencent.gaya.foundation.internal;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final String COMMIT_HASH = "6cf68c3";
    public static final boolean DEBUG = false;
    public static final String JOBS_PACKAGE = "com.tencent.gaya.foundation.jobs";
    public static final String VERSION_NAME = "0.6.0";
}
