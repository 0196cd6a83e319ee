// Stand-in for the Tencent Map SDK's gaya foundation NaiveEventData (not served): one crash or
// performance event with its values.
package com.tencent.gaya.foundation.api.comps.monitor;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NaiveEventData {
    public final String kind;
    public final String code;
    public final String category;
    public final Map<String, String> data;

    private NaiveEventData(Builder builder) {
        this.kind = builder.kind;
        this.code = builder.code;
        this.category = builder.category;
        this.data = builder.data;
    }

    public static Builder crashEventBuilder(String code, String category) {
        return new Builder("crash", code, category);
    }

    public static Builder perfEventBuilder(String code, String category) {
        return new Builder("perf", code, category);
    }

    public static final class Builder {
        private final String kind;
        private final String code;
        private final String category;
        private final Map<String, String> data = new LinkedHashMap<>();

        private Builder(String kind, String code, String category) {
            this.kind = kind;
            this.code = code;
            this.category = category;
        }

        public Builder withData(String key, String value) {
            data.put(key, value);
            return this;
        }

        public Builder withParam(String key, String value) {
            return withData(key, value);
        }

        public NaiveEventData build() {
            return new NaiveEventData(this);
        }
    }
}
