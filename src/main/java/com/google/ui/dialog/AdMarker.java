/*
 * Declares a method-free interface that classes can implement as a type tag.
 */
package com.google.ui.dialog;

public interface AdMarker {
}
