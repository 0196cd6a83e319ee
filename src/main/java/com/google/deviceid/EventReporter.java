package com.google.deviceid;

/**
 * Reports named SDK events; they go to the log through ArLog.report.
 */
public final class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void report(String event, String message) {
        ArLog.report(event, message);
    }
}
