package com.google.apollo;

import android.os.Handler;

import org.json.JSONObject;

/**
 * What the Apollo cloud-control client works with: the store of the config it last got, the host
 * settings, and the handlers it posts its work and its callbacks to.
 */
public final class ApolloEnv {
    private final ConfigStore configStore = new ConfigStore();
    private final ApolloHostConfig hostConfig;
    private final Handlers handlers;

    public ApolloEnv(ApolloHostConfig hostConfig, Handlers handlers) {
        this.hostConfig = hostConfig;
        this.handlers = handlers;
    }

    public ConfigStore configStore() {
        return configStore;
    }

    public ApolloHostConfig hostConfig() {
        return hostConfig;
    }

    public Handlers handlers() {
        return handlers;
    }

    /** The config last saved; null until the first save. */
    public static final class ConfigStore {
        private JSONObject current;

        public JSONObject currentConfig() {
            return current;
        }

        public void save(JSONObject config) {
            current = config;
        }
    }

    public static final class Handlers {
        public final Handler workerHandler;
        public final Handler callbackHandler;

        public Handlers(Handler workerHandler, Handler callbackHandler) {
            this.workerHandler = workerHandler;
            this.callbackHandler = callbackHandler;
        }
    }
}
