package com.google.deviceid;

/**
 * A 200 response of IdSource.postSync: body bytes, their charset and the x-android-sent-millis
 * header.
 */
public final class HttpResult {
    public String charset;
    public Object body;
    public String sentMillis;
}
