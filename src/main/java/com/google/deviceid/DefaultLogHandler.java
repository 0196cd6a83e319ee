package com.google.deviceid;

import com.google.logging.LogHandler;

/**
 * The log handler AppLogger installs in debug mode.
 */
public final class DefaultLogHandler implements LogHandler {
}
