/*
 * Pairs a ReplicatingLogSink, stored as LogSink, with a mutable priority.
 */
package com.google.deviceid;

public final class LogSinkHolder {
  public final LogSink sink;
  public int priority;

  public LogSinkHolder(final int priority, final ReplicatingLogSink sink) {
    this.priority = priority;
    this.sink = sink;
  }
}
