/*
 * A Streams list filter that turns each ComponentGraph node into its component class; its body
 * matches ComponentClassMapper.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.framework.tools.Streams;

/**
 * 提取图谱节点对应的组件类
 */
public final class ComponentClassExtractor extends Streams.ListFilter {

    public ComponentClassExtractor() {
    }

    @Override
    public Object each(Object item) {
        // Any item that is not a ComponentNode fails here with a ClassCastException.
        ComponentGraph.ComponentNode node = (ComponentGraph.ComponentNode) item;
        return node.type;
    }
}
