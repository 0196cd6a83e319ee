package me.dradalin.cosmo;

/**
 * Dimen constants.
 */
public final class R$dimen {
}
