/*
 * Exposes one shared TypeEqualityKey as the constant INSTANCE.
 */
package com.google.typekey;

public interface TypeKeyHolder {
    TypeEqualityKey INSTANCE = new TypeEqualityKey();
}
