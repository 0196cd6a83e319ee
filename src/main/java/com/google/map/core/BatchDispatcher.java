/*
 * Copies a fixed list of GraphNode layers into an ii owner when b is called, unless a was called
 * first; nothing in this class sets cancelled back to false.
 */
package com.google.map.core;

import com.tencent.mapsdk.internal.ig;
import com.tencent.mapsdk.internal.ih;
import com.tencent.mapsdk.internal.ii;

import java.util.ArrayList;

public final class BatchDispatcher extends ih
{
    public final ArrayList items;
    public final ii owner;
    public boolean cancelled;
    
    public BatchDispatcher(final ii owner, final ArrayList items) {
        super();
        this.cancelled = false;
        this.owner = owner;
        this.items = items;
    }
    
    @Override
    public final void a() {
        this.cancelled = true;
    }
    
    @Override
    public final void b(final ig ig) {
        if (!this.cancelled) {
            final ArrayList items = this.items;
            // For each node in list order, layer.a() runs before the layer is added to
            // ii.a(owner); the ig argument is ignored.
            for (int size = items.size(), i = 0; i < size; ++i) {
                final GraphNode graphNode = (GraphNode) items.get(i);
                graphNode.layer.a();
                ii.a(this.owner).add(graphNode.layer);
            }
        }
    }
}
