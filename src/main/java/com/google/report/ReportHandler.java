package com.google.report;

/**
 * The report handler AppLogger keeps (AppLogger.reportHandler). None of its members is called in
 * this tree.
 */
public interface ReportHandler {
}
