/*
 * supportsType filters by raw class; a null from deserialize lets JsonDeserializer try the next
 * adapter.
 */
package com.google.json;

import java.lang.reflect.Type;

public interface TypeAdapter {
    Object deserialize(Object raw, Type type);

    boolean supportsType(Class clazz);
}
