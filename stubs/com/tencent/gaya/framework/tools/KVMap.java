// Stand-in for the Tencent Map SDK's gaya framework KVMap (not served): typed key/value storage.
package com.tencent.gaya.framework.tools;

import java.util.concurrent.ConcurrentHashMap;

public final class KVMap {
    private KVMap() {
    }

    public static final class KeyValues {
        private final ConcurrentHashMap<Object, Object> values = new ConcurrentHashMap<>();

        public <T> void addValue(Object key, Class<T> type, T value) {
            if (value == null) {
                values.remove(key);
            } else {
                values.put(key, value);
            }
        }

        @SuppressWarnings("unchecked")
        public <T> T getValue(Object key, Class<T> type) {
            return (T) values.get(key);
        }

        public void copyFrom(KeyValues other) {
            if (other != null) {
                values.putAll(other.values);
            }
        }
    }
}
