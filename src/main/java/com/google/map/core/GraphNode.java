/*
 * Builds a directed graph over ig layers. link stores the edge, adds the edge's node to neighbors
 * once and adds this node to that node's parents, creating the lists on demand.
 */
package com.google.map.core;

import com.tencent.mapsdk.internal.ig;

import java.util.ArrayList;

public final class GraphNode implements Cloneable {
	public ArrayList links;
	public ArrayList pendingLinks;
	public ArrayList neighbors;
	public ArrayList parents;
	public boolean flagged;
	public ig layer;

	public GraphNode(final ig layer) {
		super();
		this.links = null;
		this.pendingLinks = null;
		this.neighbors = null;
		this.parents = null;
		this.flagged = false;
		this.layer = layer;
	}

	/**
	 * The clone is shallow, so its lists stay shared with the original; only layer becomes
	 * layer.h().
	 */
	public final GraphNode copy() {
		try {
			final GraphNode clone = (GraphNode) super.clone();
			clone.layer = this.layer.h();
			return clone;
		} catch (CloneNotSupportedException ex) {
			throw new AssertionError();
		}
	}

	public final void link(final Link edge) {
		if (this.links == null) {
			this.links = new ArrayList();
			this.neighbors = new ArrayList();
		}
		this.links.add(edge);
		if (!this.neighbors.contains(edge.node)) {
			this.neighbors.add(edge.node);
		}
		if (edge.node.parents == null) {
			edge.node.parents = new ArrayList();
		}
		// Parents keeps duplicates: linking twice to one node adds this node twice there but only
		// once to neighbors.
		edge.node.parents.add(this);
	}

	@Override
	public final Object clone() {
		return this.copy();
	}
}
