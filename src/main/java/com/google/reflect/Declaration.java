/*
 * Empty marker interface, extended by AnnotatedDeclaration together with Annotated.
 */
package com.google.reflect;

public interface Declaration {
}
