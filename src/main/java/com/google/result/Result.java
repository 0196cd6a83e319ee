package com.google.result;

/**
 * Java-callable form of kotlin.Result, whose box/unbox members cannot be called from Java. A value
 * is either the result itself or a {@link Failure}; a Result object is the boxed form passed to a
 * Function1.
 */
public final class Result<T> {
    public final Object value;

    private Result(Object value) {
        this.value = value;
    }

    public static Result box_impl(Object value) {
        return new Result(value);
    }

    public static Object constructor_impl(Object value) {
        return value;
    }

    public Object unbox_impl() {
        return value;
    }

    public static boolean isFailure_impl(Object value) {
        return value instanceof Failure;
    }

    public static boolean isSuccess_impl(Object value) {
        return !(value instanceof Failure);
    }

    public static Throwable exceptionOrNull_impl(Object value) {
        return value instanceof Failure ? ((Failure) value).exception : null;
    }
}
