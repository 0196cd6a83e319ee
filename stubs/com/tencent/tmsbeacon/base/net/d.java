// Stand-in for the Tencent Beacon (TMS build) SDK's failure report of a network call (obfuscated name d,
// not served); passed on as is.
package com.tencent.tmsbeacon.base.net;

public final class d {
}
