/*
 * Declares an abstract base type that has no members or behavior of its own.
 */
package com.google.maps.animation;

public abstract class AnimationBase {
}
