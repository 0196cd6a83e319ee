package com.google.provider;

/**
 * Marker type of SystemInfo.
 */
public interface InfoProvider {
}
