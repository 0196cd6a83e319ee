package com.google.apollo;

import com.tencent.gaya.foundation.internal.ConfigStorage;

import java.util.HashMap;
import java.util.Map;

/**
 * Host of the Apollo config: the config last fetched, the storage its readers use, and the
 * handlers its work and callbacks are posted to.
 */
public final class z {
    private final Fetched fetched = new Fetched();
    private final ConfigStorage storage = new ConfigStorage();
    private final ApolloEnv.Handlers handlers;

    public z(ApolloEnv.Handlers handlers) {
        this.handlers = handlers;
    }

    public Fetched a() {
        return fetched;
    }

    public ConfigStorage b() {
        return storage;
    }

    public ApolloEnv.Handlers e() {
        return handlers;
    }

    /** The config last fetched, as key/value pairs. */
    public static final class Fetched {
        private final Map<String, String> values = new HashMap<>();

        public Map<String, String> a() {
            return values;
        }
    }
}
