/*
 * Single-method callback that receives one untyped result object.
 */
package com.google.map.core;

public interface ResultCallback {

    void onResult(Object param);
}
