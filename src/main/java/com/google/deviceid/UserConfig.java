package com.google.deviceid;

import java.util.HashMap;

/**
 * The location SDK's user settings by key (e.g. CONF_USER_DEBUGGABLE); writers lock the class.
 */
public final class UserConfig {
    public static final HashMap values = new HashMap();
}
