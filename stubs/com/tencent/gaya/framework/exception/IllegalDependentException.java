// Stand-in for the Tencent Map SDK's gaya framework IllegalDependentException (not served).
package com.tencent.gaya.framework.exception;

public class IllegalDependentException extends RuntimeException {
    public IllegalDependentException(String message) {
        super(message);
    }
}
