/*
 * Fixed build constants for the monitor: build type, short commit hash, debug switch, monitor
 * package name and version.
 */
package com.tencent.gaya.foundation.internal;

public final class MonitorBuildInfo
{
  public static final String buildType = "release";
  
  public static final String commitHash = "6cf68c3";
  
  public static final boolean debugEnabled = false;
  
  public static final String monitorPackage = "com.tencent.gaya.foundation.monitor.bugly";
  
  public static final String versionName = "0.6.0";
}
