/*
 * Immutable holder that pairs a Class with a value; the value is not checked against the type.
 */
package com.google.ads.util;

public final class ClassValuePair {
    public final Class type;
    public final Object value;
    public ClassValuePair(Class type, Object value) {
        this.value = value;
        this.type = type;
    }

}
