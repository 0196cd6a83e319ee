package com.google.callback;

/**
 * Listener of a config-sync request that failed (CallbackDispatcher opcode 22).
 */
public interface ResponseCallback {
    void onError(int code, String message);
}
