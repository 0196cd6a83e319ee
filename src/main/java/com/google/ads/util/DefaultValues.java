/*
 * Builds a map once, at class load, from each primitive type and its boxed wrapper to a zero-like
 * default. Booleans map to false, numeric types to zero of the matching width, char to the zero
 * character, and String to an empty string. Looking up any other class returns null.
 */
package com.google.ads.util;

import java.util.HashMap;

public abstract class DefaultValues {

    public static final HashMap DEFAULTS;

    static {
        HashMap<Class<?>, Object> map = new HashMap<>();
        map.put(boolean.class, false);
        map.put(Boolean.class, false);

        // Each boxed zero is created once and shared by the primitive key and the wrapper key.
        Character ch = 0;
        Byte b = 0;
        Short s = 0;
        map.put(byte.class, b);

        map.put(Byte.class, b);
        map.put(short.class, s);
        map.put(Short.class, s);
        Integer i = 0;
        map.put(int.class, i);

        map.put(Integer.class, i);
        Long l = 0L;
        map.put(long.class, l);

        map.put(Long.class, l);
        map.put(char.class, ch);
        map.put(Character.class, ch);
        Float f = 0.0F;
        map.put(float.class, f);

        map.put(Float.class, f);
        Double d = 0.0D;
        map.put(double.class, d);

        map.put(Double.class, d);
        map.put(String.class, "");
        DEFAULTS = map;
    }
}
