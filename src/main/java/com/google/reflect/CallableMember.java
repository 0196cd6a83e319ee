/*
 * Joins Kotlin's KCallable and Function into one callable contract, redeclaring call with varargs
 * and adding queries for Kotlin declaration modifiers.
 */
package com.google.reflect;

import kotlin.Function;
import kotlin.reflect.KCallable;

import org.jetbrains.annotations.NotNull;

public interface CallableMember extends KCallable, Function {
    @Override
    public abstract Object call(@NotNull Object... arg);

    /**
     * 返回这个声明在Kotlin源码中是否有“external”修饰符。
     */
    public abstract boolean isExternal();

    public abstract boolean isInfix();

    public abstract boolean isInline();

    public abstract boolean isOperator();

    @Override
    public abstract boolean isSuspend();
}
