/*
 * Mutable pair of prefix and suffix strings, empty rather than null by default.
 */
package com.google.payment;

public final class PayParams {
    public String prefix = "";
    public String suffix = "";
}
