// Stand-in for the Tencent Location SDK's GPS status details (an internal class, not served): a GPS
// fix event (TxGpsInfo) carries one; nothing in this build reads it.
package com.google.deviceid;

public final class StatusInfo {
}
