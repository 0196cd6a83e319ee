package com.google.tags;

/**
 * 继承自 {@link Tag} 的标记接口
 */
public interface Flag extends Tag {
}
