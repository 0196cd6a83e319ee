/*
 * Marker interface with no methods; LogSinkHolder stores values of this type.
 */
package com.google.deviceid;

public interface LogSink {
}
