package me.dradalin.cosmo;

/**
 * Xml constants.
 */
public final class R$xml {
}
