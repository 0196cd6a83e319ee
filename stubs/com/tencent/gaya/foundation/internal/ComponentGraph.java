// Stand-in for the Tencent Map SDK's gaya-internal component graph (not served; the callers name
// it ComponentGraph): one node per component class, with the kind and the start-up priority that
// dependencies raise.
package com.tencent.gaya.foundation.internal;

import java.util.concurrent.ConcurrentHashMap;

public final class ComponentGraph {
    private static final ConcurrentHashMap<Class, ComponentNode> nodes = new ConcurrentHashMap<>();

    private ComponentGraph() {
    }

    /** The node of the class, made on first request. */
    public static ComponentNode getNode(Class type) {
        ComponentNode node = nodes.get(type);
        if (node == null) {
            nodes.putIfAbsent(type, new ComponentNode(type));
            node = nodes.get(type);
        }
        return node;
    }

    public static final class ComponentNode {
        public final Class type;
        public int kind;
        public int priority;

        public ComponentNode(Class type) {
            this.type = type;
        }
    }
}
