// Stand-in for the Tencent Beacon (TMS build) SDK logger of its scheduler (obfuscated name l, not served). Only its constructor is called in
// this tree.
package com.tencent.tmsbeacon.scheduler;

public final class l {
}
