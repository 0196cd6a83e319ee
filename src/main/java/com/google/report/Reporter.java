package com.google.report;

/**
 * Type of the reporter slot AdUtils.reporter; nothing in the app sets or reads it.
 */
public class Reporter {
}
