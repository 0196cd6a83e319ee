package com.google.upload;

/**
 * Sends a log report; true when it was delivered.
 */
public interface UploadHandler {
    boolean upload(String payload);
}
