// Stand-in for the Tencent Beacon (TMS build) SDK's network failure (not served).
package com.tencent.tmsbeacon.base.net;

public class NetException extends Exception {
    public NetException(String message) {
        super(message);
    }
}
