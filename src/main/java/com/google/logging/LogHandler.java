package com.google.logging;

/**
 * The handler AppLogger keeps for its file log (AppLogger.logHandler). None of its members is
 * called in this tree.
 */
public interface LogHandler {
}
