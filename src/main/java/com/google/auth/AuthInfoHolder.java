package com.google.auth;

/**
 * Holds the AuthInfo of the app for the SSO hash task.
 */
public final class AuthInfoHolder {
    public static AuthInfo authInfo;

    public static AuthInfo getAuthInfo() {
        return authInfo;
    }
}
