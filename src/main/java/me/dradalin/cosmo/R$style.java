package me.dradalin.cosmo;

/**
 * Style constants.
 */
public final class R$style {
}
