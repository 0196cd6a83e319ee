/*
 * Declares an interface with no methods, so implementing it adds no obligations.
 */
package com.google.maps.animation;

public interface AnimationCallback {
}
