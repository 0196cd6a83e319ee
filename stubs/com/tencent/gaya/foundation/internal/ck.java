// Stand-in for the Tencent Map SDK's gaya-internal network-diagnosis helper (obfuscated name ck,
// not served). e resolves a URL's host; what c and d look up is not known from their callers, so
// they answer with an exception (their callers turn any exception into "unfounded").
package com.tencent.gaya.foundation.internal;

import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Arrays;

public final class ck {
    private ck() {
    }

    public static String c() throws UnknownHostException {
        throw new UnsupportedOperationException("not part of this build");
    }

    public static String d() throws UnknownHostException {
        throw new UnsupportedOperationException("not part of this build");
    }

    /** The addresses the URL's host resolves to. */
    public static String e(URL url) throws UnknownHostException {
        return Arrays.toString(InetAddress.getAllByName(url.getHost()));
    }
}
