/*
 * Empty marker type; JsonSerializer casts its registered adapters to it before treating them as
 * JsonTypeAdapter.
 */
package com.google.json;

public interface JsonAdapterMarker {
}
