package com.google.deviceid;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Configuration values handed to the SDK at run time, by key; an absent key reads as false.
 */
public final class RemoteConfig {
    private static final RemoteConfig INSTANCE = new RemoteConfig();
    private final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    public void put(String key, String value) {
        values.put(key, value);
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(values.get(key));
    }
}
