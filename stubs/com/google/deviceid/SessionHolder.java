// Stand-in for the Tencent Location SDK's holder of the current location session (an internal class,
// not served); lastFixTime is when the session last had a valid satellite fix.
package com.google.deviceid;

public final class SessionHolder {
    public static final SessionHolder current = new SessionHolder();

    public long lastFixTime;
}
