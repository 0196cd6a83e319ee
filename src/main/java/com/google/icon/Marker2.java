/*
 * Interface with no members, so it can serve only as a type on classes that implement it.
 */
package com.google.icon;

public interface Marker2 {
}
