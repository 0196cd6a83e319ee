package com.google.reflect;

import kotlin.jvm.functions.Function0;

/**
 * getter函数
 */
public interface PropertyGetter extends CallableFunction, Function0 {
}
