package com.google.reflect;

/**
 * 可调用的函数
 */
public interface CallableFunction extends CallableMember {
}
