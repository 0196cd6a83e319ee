package com.google.tags;

/**
 * 标记接口的根类型
 */
public interface Tag {
}
