package com.google.openidsdk;

/**
 * The last id read for key, valid until expiresAt (milliseconds).
 */
public final class OpenIdCache {
    public final String key;
    public String value;
    public long expiresAt;

    public OpenIdCache(String key) {
        this.key = key;
    }
}
