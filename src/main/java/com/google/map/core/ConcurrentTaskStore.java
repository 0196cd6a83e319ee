/*
 * Holds a ConcurrentHashMap and a ConcurrentLinkedQueue, both empty at construction and bound for
 * the object's lifetime because the fields are final.
 */
package com.google.map.core;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class ConcurrentTaskStore
{
    public final ConcurrentHashMap entries;
    public final ConcurrentLinkedQueue pending;
    
    public ConcurrentTaskStore() {
        this.entries = new ConcurrentHashMap();
        this.pending = new ConcurrentLinkedQueue();
    }
}
