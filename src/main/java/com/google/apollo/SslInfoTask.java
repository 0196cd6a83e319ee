/*
 * Callable that reports one property of an HTTPS connection as a string, chosen by kind: 0 gives
 * the socket factory, 1 the hostname verifier, 2 the local principal, and any other value the peer
 * principal.
 */
package com.google.apollo;

import java.util.concurrent.Callable;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;

public final class SslInfoTask implements Callable {
    public final int kind;

    public final HttpsURLConnection connection;

    public SslInfoTask(HttpsURLConnection connection, int kind) { this.kind = kind; this.connection = connection; }

    @Override
    public Object call() throws SSLPeerUnverifiedException {
        switch (kind) {
            case 0: return "" + connection.getSSLSocketFactory();
            case 1: return "" + connection.getHostnameVerifier();
            case 2: return "" + connection.getLocalPrincipal();
            // getPeerPrincipal throws SSLPeerUnverifiedException when the peer was not verified,
            // and call passes that exception on to its caller.
            default: return "" + connection.getPeerPrincipal();
        }
    }
}
