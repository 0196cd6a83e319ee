// Stand-in for the Tencent Map SDK's gaya-internal service host (obfuscated name db, not
// served): the log it writes to. The map services are not part of this build, so none is
// allowed; resolving authorities, building queries and sending requests answer with an exception.
package com.tencent.gaya.foundation.internal;

import com.google.apollo.RequestEntity;
import com.tencent.gaya.foundation.api.comps.tools.SDKLog;

public class db {
    private final SDKLog log;

    public db(SDKLog log) {
        this.log = log;
    }

    public boolean isAllow() {
        return false;
    }

    public static SDKLog a(db host) {
        return host.log;
    }

    public static String a(db host, String authority) {
        throw new UnsupportedOperationException("map services are not part of this build");
    }

    public static String a(db host, RequestEntity entity, Object[] args) {
        throw new UnsupportedOperationException("map services are not part of this build");
    }

    public static Object b(db host, RequestEntity entity, Object[] args) {
        throw new UnsupportedOperationException("map services are not part of this build");
    }
}
