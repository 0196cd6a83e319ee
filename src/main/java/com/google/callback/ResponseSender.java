package com.google.callback;

import org.json.JSONObject;

/**
 * Sends a JSON answer back to whoever asked.
 */
public interface ResponseSender {
    void send(JSONObject response);
}
