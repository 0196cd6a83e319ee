/*
 * Lists four Kotlin visibility levels. The entries list is built once, when the enum class is
 * initialized, from values() in declaration order, and getEntries gives every caller that same
 * list.
 */
package com.google.reflect;

import org.jetbrains.annotations.NotNull;

/**
 * 表示Kotlin源代码中可以从哪些可见性级别访问一个声明。
 */
public enum Visibility {
    /**
     * 表示一个public声明，可以从任何地方访问。
     */
    PUBLIC,
    /**
     * 表示一个protected声明，类似public，但是也可以访问于所有子类
     */
    PROTECTED,
    /**
     * 表示一个internal声明，类似public，但是也可以只访问在同一个模块
     */
    INTERNAL,
    /**
     * 表示一个private声明，对于类成员它意味着只有在同一个类或接口中声明的“类成员”可以访问，而对于顶层声明（类、函数和属性在文件顶层）只有在同一个.kt文件中声明的“顶层声明”才
     * 可以访问。
     * */
    PRIVATE;

    @NotNull
    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(Visibility.values());

    private Visibility() {
    }

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
