package com.google.cipher;

/**
 * RC4 cipher state for CashierUtils.rc4Transform: the 256-entry permutation and the two indices.
 */
public final class Rc4State {
    public final int[] state = new int[256];
    public int i;
    public int j;
}
