/*
 * Orders graph nodes by descending priority; for a=3 and b=1 it returns -2, so a sorts first.
 */
package com.tencent.gaya.foundation.internal;

public abstract class PriorityComparator {

    // 按优先级从高到低排序
    public static int compareByPriority(
            ComponentGraph.ComponentNode a, ComponentGraph.ComponentNode b) {
        return b.priority - a.priority;
    }

}
