/*
 * Immutable value key combining an int type id with a key class and a value class. equals and
 * hashCode both use all three fields; null classes are allowed and match only null.
 */
package com.google.apollo;

public final class ResolverKey {

	public final int typeId;
	public final Class keyClass;
	public final Class valueClass;

	public ResolverKey(int typeId, Class keyClass, Class valueClass) {
		this.typeId = typeId;
		this.keyClass = keyClass;
		this.valueClass = valueClass;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		ResolverKey that = (ResolverKey) o;

		if (typeId != that.typeId) return false;
		if (keyClass != null ? !keyClass.equals(that.keyClass) : that.keyClass != null) return false;
		return valueClass != null ? valueClass.equals(that.valueClass) : that.valueClass == null;
	}

	@Override
	public final int hashCode() {
		// Builds the hash as 31*(31*typeId + hash(keyClass)) + hash(valueClass), where a null
		// class counts as 0. For example, typeId 2 with both classes null gives 31*31*2 = 1922.
		int result = typeId;
		result = 31 * result + (keyClass != null ? keyClass.hashCode() : 0);
		result = 31 * result + (valueClass != null ? valueClass.hashCode() : 0);
		return result;
	}
}
