/*
 * Stateless key type: every instance equals every other and all share the class's hash, so any one
 * can stand for the type.
 */
package com.google.typekey;

public final class TypeEqualityKey implements TypeKeyHolder {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof TypeEqualityKey;
    }

    @Override
    public final int hashCode() {
        return TypeEqualityKey.class.hashCode();
    }
}
