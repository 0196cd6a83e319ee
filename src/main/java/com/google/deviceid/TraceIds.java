package com.google.deviceid;

import java.util.UUID;

public final class TraceIds {
    public static int type;
    // While set, OaidHelper.getOaid starts no background fetch.
    public static boolean embedded;

    // A new id for the tmap-traceid request header.
    public static String newTraceId() {
        return UUID.randomUUID().toString();
    }
}
