package com.google.openid;

import java.lang.reflect.Method;

public final class OpenIdHelper {
    // ActivityThread.currentApplication, looked up once.
    public static Method currentApplicationMethod;
}
