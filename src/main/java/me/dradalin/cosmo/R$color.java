package me.dradalin.cosmo;

/**
 * Color constants.
 */
public final class R$color {
}
