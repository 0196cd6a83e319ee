package com.google.openidsdk;

/**
 * One answer of the Meizu open id provider: the id, its expiry time and the result code.
 */
public final class OpenIdResult {
    public String value;
    public long expiresAt;
    public int code;
}
