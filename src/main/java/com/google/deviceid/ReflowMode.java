package com.google.deviceid;

/**
 * OnLine uploads each flushed batch at once; OffLine appends it to the channel's cache file.
 */
public enum ReflowMode {
  OnLine,
  OffLine
}
