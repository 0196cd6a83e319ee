package com.google.result;

/**
 * The failed value of a {@link Result}.
 */
public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
