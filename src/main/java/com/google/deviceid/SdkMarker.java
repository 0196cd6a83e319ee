/*
 * Empty interface with no methods, usable only as a type tag.
 */
package com.google.deviceid;

public interface SdkMarker {
}
