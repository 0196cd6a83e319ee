// Stand-in for the Tencent Map SDK's gaya framework ReflectTool (not served): java.lang.reflect
// look-ups that answer null on failure.
package com.tencent.gaya.framework.tools;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public final class ReflectTool {
    private ReflectTool() {
    }

    public static Class findClass(String name, ClassLoader loader) {
        try {
            return Class.forName(name, false, loader);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** The named class when it is a subtype of type, else null. */
    public static Class findClass(String name, Class<?> type, ClassLoader loader) {
        Class found = findClass(name, loader);
        return found != null && type.isAssignableFrom(found) ? found : null;
    }

    public static Object newInstance(Class<?> type, Object... args) {
        if (type == null) return null;
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            if (constructor.getParameterTypes().length != args.length) continue;
            try {
                constructor.setAccessible(true);
                return constructor.newInstance(args);
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    public static Object invokeMethod(Object target, String name, Object... args) {
        if (target == null) return null;
        for (Method method : target.getClass().getMethods()) {
            if (!method.getName().equals(name) || method.getParameterTypes().length != args.length) continue;
            try {
                return method.invoke(target, args);
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    public static Object invokeMethod(Object target, String name, Class<?>[] types, Object[] args) {
        if (target == null) return null;
        return invoke(target.getClass(), target, name, types, args);
    }

    public static Object invokeMethod(Class<?> type, String name, Class<?>[] types, Object[] args) {
        return invoke(type, null, name, types, args);
    }

    private static Object invoke(Class<?> type, Object target, String name, Class<?>[] types, Object[] args) {
        try {
            Method method = type.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (Exception e) {
            return null;
        }
    }
}
