/*
 * Pairs a target GraphNode with an int index; GraphNode.link reads the node field.
 */
package com.google.map.core;

public final class Link
{
    public final GraphNode node;
    public final int index;
    
    public Link(final GraphNode node, final int index) {
        super();
        this.node = node;
        this.index = index;
    }
}
