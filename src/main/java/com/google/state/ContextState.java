package com.google.state;

/**
 * State of a context as AdUtils.isActiveContext tests it.
 */
public enum ContextState {
    ACTIVE
}
