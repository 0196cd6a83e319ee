package me.dradalin.cosmo;

/**
 * String constants.
 */
public final class R$string {
}
