/*
 * With environment fixed at ONLINE, isSandbox returns false; it is true only for PRE_SANDBOX or
 * SANDBOX.
 */
package com.google.payment;

public abstract class PaymentConfig {
    public static final PaymentEnvironment environment = PaymentEnvironment.ONLINE;
    public static final boolean isSandbox() {
        return environment == PaymentEnvironment.PRE_SANDBOX || environment == PaymentEnvironment.SANDBOX;
    }
}
