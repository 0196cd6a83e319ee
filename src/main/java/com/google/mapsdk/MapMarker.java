/*
 * Empty interface that declares no methods, so implementing it adds no behavior.
 */
package com.google.mapsdk;

public interface MapMarker {

}
