package me.dradalin.cosmo;

/**
 * Attribute constants.
 */
public final class R$styleable {
  /**
   * attributeIds array.
   */
  public static final int[] attributeIds = new int[] {
    0x7f030553,
    0x7f030554,
    0x7f030555,
    0x7f030556,
    0x7f030557,
    0x7f030558,
    0x7f030559,
    0x7f03055a,
    0x7f03055b,
    0x7f03055c,
    0x7f03055d,
    0x7f03055e,
    0x7f03055f,
    0x7f030560,
    0x7f030561,
    0x7f030562,
    0x7f030563,
    0x7f030564,
    0x7f030565,
    0x7f030566,
    0x7f030567,
  };
}
