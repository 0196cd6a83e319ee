/*
 * Keeps one static OpenIdInfo built with the no-arg constructor, so it carries the lock object and
 * the connection.
 */
package com.google.openid;

public abstract class OpenIdHolder {
    public static final OpenIdInfo openIdInfo = new OpenIdInfo();
}
