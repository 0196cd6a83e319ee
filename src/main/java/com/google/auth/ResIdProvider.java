/*
 * Resolves resource ids by resource name for the auth screens.
 */
package com.google.auth;

/**
 * 该接口用来按名称获取所需要的资源id。
 */
public interface ResIdProvider {
    int oauthResID(String resName);
}
