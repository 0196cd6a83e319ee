// Stand-in for the Qiyu (NIM) SDK's network route tracer TraceRoute (not served). The tree names
// it only in a case nothing reaches; its work is the SDK's, so the call answers with an exception.
package com.qiyukf.nimlib.net.trace;

public class TraceRoute {
    public static void a(TraceRoute owner, String host) {
        throw new UnsupportedOperationException("Qiyu NIM internals are not part of this build");
    }
}
