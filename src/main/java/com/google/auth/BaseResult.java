package com.google.auth;

/**
 * 授权结果的基类
 */
public abstract class BaseResult {
}
