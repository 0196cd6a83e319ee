package com.google.apk;

/**
 * The APK has no readable signing block (not a zip, ZIP64, or malformed id-value pairs).
 */
public class ApkException extends Exception {
    public ApkException(String message) {
        super(message);
    }
}
