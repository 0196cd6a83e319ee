/*
 * Holds a retry count clamped to the range 1 to 3, so 5 becomes 3 and 0 or -2 becomes 1, plus an
 * enabled flag that starts true.
 */
package com.google.apollo;

public final class RetryPolicy {

    public int count;
    public boolean enabled = true;

    public RetryPolicy(int count) {
        this.count = count;
        if (this.count > 3) {
            this.count = 3;
        }
        if (this.count <= 0) {
            this.count = 1;
        }
    }
}
