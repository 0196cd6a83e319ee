/*
 * Static holder whose initializer sets ZERO to 0 and fills a local array with four new ThreadLocal
 * instances.
 */
package com.google.duration;

public abstract class Defaults {
    public static final int ZERO;

    static {
        int i = 0;
        ZERO = 0;
        ThreadLocal<Object>[] threadLocalArr = new ThreadLocal[4];
        while (i < threadLocalArr.length) {
            threadLocalArr[i] = new ThreadLocal<>();
            i++;
        }
    }
}
