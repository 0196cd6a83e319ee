// Stand-in for the Tencent Beacon (TMS build) SDK's decoded server response (not served): the fields every
// response carries.
package com.tencent.tmsbeacon.pack;

public abstract class AbstractResponseCommon {
    public long serverTime;
    public String srcGatewayIp;
}
