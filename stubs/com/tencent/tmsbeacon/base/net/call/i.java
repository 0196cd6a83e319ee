// Stand-in for the Tencent Beacon (TMS build) SDK network call (obfuscated name i, not served); the Beacon network stack is not part of this
// build, so executing a call answers with an exception.
package com.tencent.tmsbeacon.base.net.call;

import com.tencent.tmsbeacon.base.net.RequestType;

public class i {
    /** What the call asks for, and the host it goes to; set by whoever builds the call. */
    public Request request;
    public String host;

    public static Request a(i call) {
        return call.request;
    }

    public static String b(i call) {
        return call.host;
    }

    public void b(Callback callback) {
        throw new UnsupportedOperationException("Beacon network calls are not part of this build");
    }

    public static final class Request {
        public RequestType type;
        public int responseCmd;

        public RequestType getType() {
            return type;
        }

        public int getResponseCmd() {
            return responseCmd;
        }
    }
}
