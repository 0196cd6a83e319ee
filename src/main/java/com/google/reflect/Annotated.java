/*
 * Exposes an element's annotations as a raw, untyped List.
 */
package com.google.reflect;

import java.util.List;

/**
 * 可以在运行时检索其注解。
 */
public interface Annotated {
    public abstract List getAnnotations();
}
