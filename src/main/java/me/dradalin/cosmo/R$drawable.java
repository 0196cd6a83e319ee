package me.dradalin.cosmo;

/**
 * Drawable constants.
 */
public final class R$drawable {
}
