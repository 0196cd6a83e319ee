package com.google.upload;

/**
 * Receives the outcome of an upload: the server's answer or the error text.
 */
public interface UploadListener {
    void onSuccess(String result);

    void onError(String message);
}
