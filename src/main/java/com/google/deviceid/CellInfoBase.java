/*
 * Decides how fresh the cached cell data is: isNeedGetFromSystem asks for a system reread once
 * timestamp is over 30 seconds old, and isNeedUseThisCell accepts cell only when it is set and
 * cellTimestamp is under 10 seconds old.
 */
package com.google.deviceid;

public abstract class CellInfoBase {
  public String name;
  public long timestamp;
  public boolean valid;
  public CellRecord cell;
  public long cellTimestamp;

  public final boolean isNeedGetFromSystem() {
    boolean is = false;
    if (System.currentTimeMillis() - this.timestamp > 30000) {
      is = true;
    }
    if (ArLog.debug) {
      ArLog.debug("TxSystemCell", "isNeedGetFromSystem, " + is);
    }
    return is;
  }

  public final boolean isNeedUseThisCell() {
    boolean is = false;
    if (this.cell != null && System.currentTimeMillis() - this.cellTimestamp < 10000) {
      is = true;
    }
    if (ArLog.debug) {
      ArLog.debug("TxSystemCell", "isNeedUseThisCell, " + is + ", if use cach: " + this.cell);
    }
    return is;
  }
}
