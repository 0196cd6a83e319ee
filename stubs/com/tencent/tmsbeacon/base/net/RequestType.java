// Stand-in for the Tencent Beacon (TMS build) SDK's request type (not served).
package com.tencent.tmsbeacon.base.net;

public enum RequestType {
    EVENT
}
