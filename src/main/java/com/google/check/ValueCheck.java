package com.google.check;

/**
 * Says whether a value is acceptable.
 */
public interface ValueCheck {
    Boolean validate(Object obj);
}
