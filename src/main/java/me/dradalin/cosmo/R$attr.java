package me.dradalin.cosmo;

/**
 * Attribute constants.
 */
public final class R$attr {
}
