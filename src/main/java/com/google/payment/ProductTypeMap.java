/*
 * Holds one case number per ProductType ordinal. With the declaration order Invoice, AccountAuth,
 * Deduct, the array becomes [3, 2, 1], so Deduct at ordinal 2 maps to 1. Each try lets a constant
 * missing at runtime be skipped.
 */
package com.google.payment;

// Ordinal lookup table for switches over ProductType.
public abstract class ProductTypeMap {
    public static final int[] $SwitchMap$com$google$payment$ProductType = new int[ProductType.values().length];

    static {
        try {
            $SwitchMap$com$google$payment$ProductType[ProductType.Deduct.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$payment$ProductType[ProductType.AccountAuth.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$payment$ProductType[ProductType.Invoice.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
