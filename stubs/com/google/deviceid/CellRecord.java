// Stand-in for the Tencent Location SDK's cached cell-tower record (an internal class, not served):
// CellInfoBase keeps the last one; this build reads no cell towers.
package com.google.deviceid;

public final class CellRecord {
}
