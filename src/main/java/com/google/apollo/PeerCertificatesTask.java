/*
 * Callable that renders one side of an HTTPS connection's certificate chain through
 * CertUtil.formatCertificates: kind 0 renders the local certificates, and any other kind renders
 * the server's.
 */
package com.google.apollo;

import java.util.concurrent.Callable;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;

public final class PeerCertificatesTask implements Callable {
    public final int kind;

    public final CertUtil owner;

    public final HttpsURLConnection connection;

    public PeerCertificatesTask(CertUtil owner, HttpsURLConnection connection, int kind) { this.kind = kind; this.owner = owner; this.connection = connection; }

    @Override
    public Object call() throws SSLPeerUnverifiedException {
        switch (kind) {
            // getLocalCertificates returns null when none were sent, and formatCertificates turns
            // that into an empty string.
            case 0: return CertUtil.formatCertificates(this.connection.getLocalCertificates());
            // getServerCertificates throws SSLPeerUnverifiedException when the peer is not
            // verified, and call passes that exception on to its caller.
            default: return CertUtil.formatCertificates(this.connection.getServerCertificates());
        }
    }
}
