package com.google.deviceid;

/**
 * Receives the answer of an HttpClient request: the response text or the failure message.
 */
public interface ResultListener {
    void onFail(String result);

    void onSuccess(String result);
}
