package com.google.deviceid;

/**
 * Holds the handler told when a request completes (a CompletionHandler).
 */
public final class ContextHolder {
    public Object handler;
}
