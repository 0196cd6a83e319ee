// Stand-in for the Tencent Map SDK internal class rk (obfuscated name, not served). Class loading and reflection service of the map SDK.
package com.tencent.mapsdk.internal;

import android.content.Context;

import java.io.File;

public interface rk {
    Class a(String name);

    Class a(String name, Class<?> type);

    Object a(Class<?> type, Object... args);

    Object b(String name);

    Object a(Object target, String method, Object... args);

    Object a(Object target, String method, Class<?>[] types, Object[] args);

    Object a(Class<?> type, String method, Class<?>[] types, Object[] args);

    ClassLoader b();

    void a(Context context, String libraryName);

    void e();

    File d();

    int c();
}
