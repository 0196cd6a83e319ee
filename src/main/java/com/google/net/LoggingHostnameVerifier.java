package com.google.net;

import android.util.Log;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Logs each hostname under a fixed debug tag, then returns the platform default HttpsURLConnection
 * verifier's result, so the outcome matches the default check.
 */
public final class LoggingHostnameVerifier implements HostnameVerifier {

    @Override
    public boolean verify(String hostname, SSLSession session) {
        Log.d("cocos-websocket", "ca hostname: " + hostname);
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
