/*
 * Marker interface with no members for implementers to provide.
 */
package com.google.imageload;

public interface ImageListener {
}
