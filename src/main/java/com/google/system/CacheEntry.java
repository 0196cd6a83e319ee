/*
 * Holds one cached string, the time it was stored and its lifetime in milliseconds.
 */
package com.google.system;

public final class CacheEntry {
    public String value;
    public long timestamp;
    public long ttl;
}
