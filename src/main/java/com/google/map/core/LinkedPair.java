/*
 * Holds a final key and value plus next and prev references, which the constructor leaves null.
 */
package com.google.map.core;

public final class LinkedPair
{
    public LinkedPair next;
    public LinkedPair prev;
    public final Object key;
    public final Object value;
    
    public LinkedPair(final Object key, final Object value) {
        super();
        this.key = key;
        this.value = value;
    }
}
