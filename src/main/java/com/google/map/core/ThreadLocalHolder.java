/*
 * Gives each thread its own initial value, chosen by variant: a new empty ArrayList for 0 to 4,
 * and a new Random for any other variant.
 */
package com.google.map.core;

import java.util.ArrayList;
import java.util.Random;

public final class ThreadLocalHolder extends ThreadLocal {
	public final int variant;

	public ThreadLocalHolder(final int variant) {
		super();
		this.variant = variant;
	}

	@Override
	public final Object initialValue() {
		switch (this.variant) {
		default: {
			return new Random();
		}
		case 0: {
			return new ArrayList();
		}
		case 1: {
			return new ArrayList();
		}
		case 2: {
			return new ArrayList();
		}
		case 3: {
			return new ArrayList();
		}
		case 4: {
			return new ArrayList();
		}
		}
	}
}
