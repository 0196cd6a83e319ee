/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.quadazo.android.gamecore;

public final class R$color {
}
