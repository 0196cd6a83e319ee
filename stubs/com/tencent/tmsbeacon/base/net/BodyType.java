// Stand-in for the Tencent Beacon (TMS build) SDK request body type (not served).
package com.tencent.tmsbeacon.base.net;

public enum BodyType {
    JSON, FORM, DATA
}
