package com.google.deviceid;

/**
 * Receives the outcome of a request as text.
 */
public interface Listener {
    void onSuccess(String result);

    void onFailure(String result);
}
