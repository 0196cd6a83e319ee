// Stand-in for the Tencent Beacon (TMS build) SDK's network response (not served); passed on as is.
package com.tencent.tmsbeacon.base.net;

public final class BResponse {
}
