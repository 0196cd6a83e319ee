/*
 * Property contract built on KCallable that redeclares call with varargs and adds const and
 * lateinit queries.
 */
package com.google.reflect;

import kotlin.reflect.KCallable;

import org.jetbrains.annotations.NotNull;

public interface PropertyMember extends KCallable {

    @Override
    public abstract Object call(@NotNull Object... arg);

    /**
     * 返回这个声明在Kotlin源码中是否是一个常量，而不是变量或值。
     */
    public abstract boolean isConst();

    public abstract boolean isLateinit();
}
