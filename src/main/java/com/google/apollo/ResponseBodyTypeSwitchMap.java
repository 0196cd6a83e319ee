package com.google.apollo;

/**
 * Empty abstract class with no members.
 */
public abstract class ResponseBodyTypeSwitchMap {
}
