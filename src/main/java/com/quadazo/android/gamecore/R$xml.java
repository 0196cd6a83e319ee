package com.quadazo.android.gamecore;

/**
 * Declares an empty final class that holds no fields or methods.
 */
public final class R$xml {
}
