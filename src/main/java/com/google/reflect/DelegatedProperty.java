/*
 * Property member that is also a no-argument function, exposing a getter and a delegate object
 * besides call.
 */
package com.google.reflect;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/**
 * 带有委托对象的属性
 */
public interface DelegatedProperty extends PropertyMember, Function0 {
    public abstract PropertyGetter getGetter();

    @Override
    public abstract Object call(@NotNull Object... arg);

    public abstract Object getDelegate();
}
