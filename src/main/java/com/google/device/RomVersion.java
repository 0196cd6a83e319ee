/*
 * Abstract source of a version string, whose subclasses decide how getVersion builds it.
 */
package com.google.device;

public abstract class RomVersion {
    public abstract String getVersion();
}
