/*
 * Holds one shared, initially empty, unsynchronized static map for program-wide lookups.
 */
package com.google.config;

import java.util.HashMap;

public abstract class ConfigMap {
    public static final HashMap map = new HashMap(0);
}
