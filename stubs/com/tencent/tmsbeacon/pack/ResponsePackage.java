// Stand-in for the Tencent Beacon (TMS build) SDK's decoded reply to a command (not served).
package com.tencent.tmsbeacon.pack;

public class ResponsePackage extends AbstractResponseCommon {
    public int cmd;
    public int result;
    public byte[] sBuffer;
}
