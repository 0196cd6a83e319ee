package me.dradalin.cosmo;

/**
 * Id constants.
 */
public final class R$id {
}
