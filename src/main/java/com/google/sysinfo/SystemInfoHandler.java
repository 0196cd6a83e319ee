package com.google.sysinfo;

/**
 * Marks the handler of SystemInfo's requests.
 */
public interface SystemInfoHandler {
}
