// Stand-in for the Tencent Map SDK's gaya-internal record (obfuscated name cc, not served): its
// values, read through asBundle().
package com.tencent.gaya.foundation.internal;

import java.util.concurrent.ConcurrentHashMap;

public class cc {
    private final Values values = new Values();

    public Values asBundle() {
        return values;
    }

    public static final class Values {
        private final ConcurrentHashMap<Object, Object> map = new ConcurrentHashMap<>();

        @SuppressWarnings("unchecked")
        public <T> T get(Object key, T defaultValue) {
            Object value = map.get(key);
            return value != null ? (T) value : defaultValue;
        }
    }
}
