/*
 * Empty interface that declares no methods.
 */
package com.google.deviceid;

public interface MarkerInterface {
    
}
