/*
 * Callable that returns an SSL-related value chosen by kind. Kinds 0 to 7 alternate between ck.c
 * for even values and ck.d for odd values. Kinds 8, 9 and any other value give the string form of
 * the JVM default socket factory, the default HTTPS socket factory and the default hostname
 * verifier.
 */
package com.google.apollo;

import com.tencent.gaya.foundation.internal.ck;

import java.net.UnknownHostException;
import java.util.concurrent.Callable;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public final class SslDefaultsTask implements Callable {
    public final int kind;

    public SslDefaultsTask(int kind) { this.kind = kind; }

    @Override
    public Object call() throws UnknownHostException {
        switch (kind) {
            case 0: return ck.c();
            case 1: return ck.d();
            case 2: return ck.c();
            case 3: return ck.d();
            case 4: return ck.c();
            case 5: return ck.d();
            case 6: return ck.c();
            case 7: return ck.d();
            // Prefixing "" turns the value into its toString text, or into "null" when the value
            // is null, so these three branches always return a String.
            case 8: return "" + SSLSocketFactory.getDefault();
            case 9: return "" + HttpsURLConnection.getDefaultSSLSocketFactory();
            default: return "" + HttpsURLConnection.getDefaultHostnameVerifier();
        }
    }
}
