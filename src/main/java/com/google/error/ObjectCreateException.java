package com.google.error;

/**
 * Thrown by CashierUtils.createDefaultInstance when a named type cannot be instantiated; carries
 * the reflection failure as its cause.
 */
public class ObjectCreateException extends RuntimeException {
    public ObjectCreateException(Throwable cause) {
        super(cause);
    }
}
