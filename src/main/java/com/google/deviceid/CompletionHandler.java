/*
 * A callback with no arguments, kept by a ContextHolder until a request completes.
 */
package com.google.deviceid;

public interface CompletionHandler {
    void onComplete();
}
