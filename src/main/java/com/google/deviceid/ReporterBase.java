/*
 * Abstract contract for a named reporter with start, stop and flush steps.
 */
package com.google.deviceid;

public abstract class ReporterBase {
    public abstract void start();

    public abstract void stop();

    public abstract void flush();

    public abstract String getName();

}
