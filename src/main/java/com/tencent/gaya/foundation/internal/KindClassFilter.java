/*
 * A find predicate that matches a component graph node whose kind and class both equal the values
 * given at construction.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.framework.tools.Streams;

/**
 * 按种类和组件类查找图谱节点
 */
public final class KindClassFilter extends Streams.FindFilter {

    public final int kind;
    public final Class type;

    public KindClassFilter(int kind, Class clazz) {
        this.kind = kind;
        this.type = clazz;
    }

    @Override
    public boolean find(Object each) {
        ComponentGraph.ComponentNode node = (ComponentGraph.ComponentNode) each;
        // Classes are compared by identity, so a same-named class from another class loader does
        // not match.
        return node.kind == kind && node.type == type;
    }
}
