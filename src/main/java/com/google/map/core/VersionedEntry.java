/*
 * A gr entry built from a version that also carries a priority and a reference count starting at
 * one.
 */
package com.google.map.core;

import com.tencent.mapsdk.internal.gr;

public final class VersionedEntry extends gr {

    public int refCount;
    public int priority = 0;

    public VersionedEntry(long version, int priority) {
        super(version);
        this.priority = priority;
        this.refCount = 1;
    }
}
