/*
 * Rebuilds a Set target from an exact org.json.alipay.a instance, deserializing each element
 * against the first type argument, or Object when the target is a raw Class. The result is always
 * a HashSet, whatever Set subtype was requested. JsonDeserializer registers this adapter ahead of
 * the general collection kind, and any other raw value returns null.
 */
package com.google.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

public final class SetTypeAdapter implements TypeAdapter {
    @Override
    public final Object deserialize(Object raw, Type type) {
        if (!raw.getClass().equals(org.json.alipay.a.class)) {
            return null;
        } else {
            org.json.alipay.a jsonArray = (org.json.alipay.a)raw;
            Set targetSet = new HashSet();
            Type genericType = Object.class;
            if (type instanceof ParameterizedType) {
                ParameterizedType parType = (ParameterizedType)type;
                genericType = parType.getActualTypeArguments()[0];
            }

            for(int i = 0; i < jsonArray.a(); ++i) {
                Object sub = jsonArray.a(i);
                Object deObj = JsonDeserializer.deserialize(sub, genericType);
                targetSet.add(deObj);
            }

            return targetSet;
        }
    }

    @Override
    public final boolean supportsType(Class clazz) {
        return Set.class.isAssignableFrom(clazz);
    }
}
