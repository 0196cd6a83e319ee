/*
 * Builds objects of a requested reflective Type by trying a fixed, ordered list of TypeAdapter
 * instances. fromJson chooses a wrapper by the text's outer brackets and passes the result to
 * deserialize. Adapters call deserialize again for nested elements and fields. The first adapter
 * that accepts the type's raw class and returns non-null wins, so list order decides precedence.
 */
package com.google.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class JsonDeserializer {
    public static final ArrayList deserializers;

    /**
     * Parameterized types are unwrapped to their raw class only for the supportsType test; the
     * full type goes to the adapter so it can read type arguments. Any other Type kind throws, and
     * null comes back when no adapter yields a value.
     */
    public static final Object deserialize(Object raw, Type type) {
        Iterator it = deserializers.iterator();

        while(it.hasNext()) {
            TypeAdapter tp = (TypeAdapter)it.next();
            Type t = type;

            while(!(t instanceof Class)) {
                if (!(t instanceof ParameterizedType)) {
                    throw new IllegalArgumentException("TODO");
                }

                ParameterizedType parType = (ParameterizedType)t;
                t = parType.getRawType();
            }

            Class targetCls = (Class)t;
            if (tp.supportsType(targetCls)) {
                Object value = tp.deserialize(raw, type);
                if (value != null) {
                    return value;
                }
            }
        }

        return null;
    }

    /**
     * Null or empty text gives null. Trimmed text bracketed by [ ] is wrapped in org.json.alipay.a
     * and text bracketed by { } in org.json.alipay.b; anything else reaches deserialize as the
     * trimmed string.
     */
    public static final Object fromJson(String rawJson, Type type) {
        if (rawJson != null && rawJson.length() != 0) {
            String trimed = rawJson.trim();
            Object j = null;
            if (trimed.startsWith("[") && trimed.endsWith("]")) {
                j = new org.json.alipay.a(trimed);
            } else {
                if (!trimed.startsWith("{") || !trimed.endsWith("}")) {
                    return deserialize(trimed, type);
                }

                j = new org.json.alipay.b(trimed);
            }

            return deserialize(j, type);
        } else {
            return null;
        }
    }

    static {
        // SetTypeAdapter sits before kind 1 so Set targets reach it first, and kind 4 accepts
        // every class, so it must stay last.
        deserializers = new ArrayList();
        deserializers.add(new JsonTypeAdapter(6));
        deserializers.add(new JsonTypeAdapter(3));
        deserializers.add(new JsonTypeAdapter(2));
        deserializers.add(new JsonTypeAdapter(5));
        deserializers.add(new SetTypeAdapter());
        deserializers.add(new JsonTypeAdapter(1));
        deserializers.add(new JsonTypeAdapter(0));
        deserializers.add(new JsonTypeAdapter(4));
    }
}
