/*
 * Declares a single no-argument callback, onReady, for implementers to run.
 */
package com.google.map;

public interface MapReadyListener {
    void onReady();
}
