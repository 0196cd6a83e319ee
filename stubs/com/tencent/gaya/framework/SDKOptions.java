// Stand-in for the Tencent Map SDK's gaya framework SDKOptions (not served): options kept as
// key/value pairs.
package com.tencent.gaya.framework;

import com.tencent.gaya.framework.tools.KVMap;

public class SDKOptions {
    private final KVMap.KeyValues data = new KVMap.KeyValues();

    public KVMap.KeyValues data() {
        return data;
    }

    public boolean getBoolValue(Object key) {
        Boolean value = data.getValue(key, Boolean.class);
        return value != null && value;
    }

    public String getStringValue(Object key) {
        return data.getValue(key, String.class);
    }

    public String getStringValue(Object key, String defaultValue) {
        String value = data.getValue(key, String.class);
        return value != null ? value : defaultValue;
    }

    public <T> T getValue(Object key, Class<T> type) {
        return data.getValue(key, type);
    }

    public <T> T getValue(Object key, Class<T> type, T defaultValue) {
        T value = data.getValue(key, type);
        return value != null ? value : defaultValue;
    }

    /** The options of one business object before they are built; the tree only passes it on. */
    public static final class BizOptionsBuilder {
    }

    public static final class GlobalOptions {
        public enum Attribute { PRIVACY_POLICY, API_KEY, CUSTOM_ROOT_DIR }
    }
}
