/*
 * Abstract base that fixes an integer type for its subclasses at construction.
 */
package com.google.device;

public abstract class TypeHolder {
	public TypeHolder(int i) {
		this.type = i;
	}

	public final int type;
}
