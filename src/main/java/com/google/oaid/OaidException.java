/*
 * A checked exception that carries only a message and adds nothing else.
 */
package com.google.oaid;

public final class OaidException extends Exception {
    public OaidException(String message) {
        super(message);
    }
}
