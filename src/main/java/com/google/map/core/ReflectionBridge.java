/*
 * Implements rk by handing class lookup, instantiation and method invocation to ReflectTool.
 * Classes are always resolved with the class loader that loaded this class. The methods taking a
 * context and library name, e, d and c, have empty bodies or return null or 0.
 */
package com.google.map.core;

import android.content.Context;

import com.tencent.gaya.framework.tools.ReflectTool;
import com.tencent.mapsdk.internal.rk;

import java.io.File;

public final class ReflectionBridge implements rk {

    @Override
    public Class a(String s) {
        // b() returns this same loader, so lookups here and callers that load through b() see the
        // same classes.
        return ReflectTool.findClass(s, ReflectionBridge.class.getClassLoader());
    }

    @Override
    public Class a(String s, Class<?> aClass) {
        return ReflectTool.findClass(s, aClass, ReflectionBridge.class.getClassLoader());
    }

    @Override
    public Object a(Class<?> clazz, Object... objects) {
        return ReflectTool.newInstance(clazz, objects);
    }

    @Override
    public Object b(String s) {
        // Resolves the name with a(String), then creates an instance passing no constructor
        // arguments.
        return ReflectTool.newInstance(a(s));
    }

    @Override
    public Object a(Object lib, String target, Object... args) {
        return ReflectTool.invokeMethod(lib, target, args);
    }

    @Override
    public Object a(Object lib, String target, Class<?>[] argsTypes, Object[] args) {
        return ReflectTool.invokeMethod(lib, target, argsTypes, args);
    }

    @Override
    public Object a(Class<?> clazz, String target, Class<?>[] argsTypes, Object[] args) {
        return ReflectTool.invokeMethod(clazz, target, argsTypes, args);
    }

    @Override
    public ClassLoader b() {
        return ReflectionBridge.class.getClassLoader();
    }

    @Override
    public void a(Context ctx, String internalSoName) {

    }

    @Override
    public void e() {

    }

    @Override
    public File d() {
        return null;
    }

    @Override
    public int c() {
        return 0;
    }
}
