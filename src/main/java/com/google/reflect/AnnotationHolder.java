package com.google.reflect;

/**
 * 带有注解的元素
 */
public interface AnnotationHolder extends Annotated {
}
