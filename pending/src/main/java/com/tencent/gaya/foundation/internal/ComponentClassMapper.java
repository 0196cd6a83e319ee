/*
 * Maps each component graph node in a list to its component class by casting the item and reading
 * its type field.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.framework.tools.Streams;

public final class ComponentClassMapper extends Streams.ListFilter {

    public ComponentClassMapper() {
    }

    @Override
    public Object each(Object item) {
        ComponentGraph.ComponentNode node = (ComponentGraph.ComponentNode) item;
        return node.type;
    }
}
