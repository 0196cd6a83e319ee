/*
 * Keeps strings in a shared thread-safe map for one day from their last write. get returns a value
 * only while it is still fresh, and removes the key once it has expired.
 */
package com.google.system;

import java.util.concurrent.ConcurrentHashMap;

public abstract class TimedCache {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();

    public static String get(String key) {
        // Keys must be non-null, because ConcurrentHashMap.get rejects null keys.
        if (cache == null) return null;
        CacheEntry entry = (CacheEntry) cache.get(key);

        if (entry == null) return null;
        long timestamp = entry.timestamp;
        long ttl = entry.ttl;
        // For example, an entry written at time t is still returned at t+86,399,999 ms. At
        // t+86,400,000 ms it is removed and null is returned.
        boolean is_valid = (System.currentTimeMillis() - timestamp) < ttl;
        if (is_valid) {
            String value = entry.value;
            if (value != null) {
                return value;
            }
        }

       cache.remove(key);
       return null;
    }

    public static void put(String key, String value) {
        // Null is stored as an empty string, so entries written through put always have a non-null
        // value. Rewriting an existing key reuses its entry and restarts the day-long lifetime.
        if (value == null) value = "";
        CacheEntry entry = (CacheEntry) cache.get(key);
        if (entry == null) {
            entry = new CacheEntry();
        }

        entry.value = value;
        // Entries expire after one day.
        entry.ttl = 86400000L;
        entry.timestamp = System.currentTimeMillis();
        cache.put(key, entry);
    }
}
