/*
 * Payment environments; PaymentConfig.isSandbox counts PRE_SANDBOX and SANDBOX as sandbox, but not
 * ONLINE.
 */
package com.google.payment;

public enum PaymentEnvironment {
    ONLINE,
    PRE_SANDBOX,
    SANDBOX
}
