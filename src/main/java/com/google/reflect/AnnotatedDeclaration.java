package com.google.reflect;

/**
 * 注解式声明，继承两大接口：声明，被注解标注
 */
public interface AnnotatedDeclaration extends Declaration, Annotated {
}
