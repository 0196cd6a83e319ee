/*
 * Plain counter record for log file activity, split into wf and nwf groups that each have front
 * and back figures, plus failure, buffer, directory and free-space totals. Callers update the
 * public fields directly, and toString renders only part of them as labelled bracketed groups.
 */
package com.google.deviceid;

public final class FileStats {
  public long wfFilesFront = 0;
  public long wfBytesBack = 0;
  public long nwfFilesFront = 0;
  public long nwfFilesBack = 0;
  public long wfFrontTime = 0;
  public long wfBackTime = 0;
  public long nwfFrontTime = 0;
  public long nwfBackTime = 0;
  public long wfFrontCount = 0;
  public long wfBackCount = 0;
  public long nwfFrontCount = 0;
  public long nwfBackCount = 0;
  public long wfFrontSize = 0;
  public long wfBackSize = 0;
  public long nwfFrontSize = 0;
  public long nwfBackSize = 0;
  public long wfFilesFail = 0;
  public long nwfFilesFail = 0;
  public long wfBuffFail = 0;
  public long nwfBuffFail = 0;
  public long wfFileSizeFront = 0;
  public long wfBuffSizeFront = 0;
  public long nwfFileSizeFront = 0;
  public long nwfBuffSizeFront = 0;
  public long wfFileSizeFail = 0;
  public long wfBuffSizeFail = 0;
  public long nwfFileSizeFail = 0;
  public long nwfBuffSizeFail = 0;
  public long dirBytes = 0;
  public int dirFiles = 0;
  public long spaceRemainStart = 0;
  public long spaceRemain = 0;

  /**
   * Prints only dirFiles/dirBytes, the two spaceRemain values and four groups of four (files or
   * bytes, count, time, size). The fail, buffer-size and file-size-front fields never appear. For
   * example, dirFiles=3 and dirBytes=100 give "dirFiles=[3,100]" with no space after the comma,
   * unlike the later groups.
   */
  @Override
  public final String toString() {
    final StringBuilder sb = new StringBuilder();
    sb.append("dirFiles");
    sb.append("=");
    sb.append("[");
    sb.append(this.dirFiles);
    sb.append(",");
    sb.append(this.dirBytes);
    sb.append("]");
    // The current spaceRemain is printed before spaceRemainStart.
    sb.append(", spaceRemain");
    sb.append("=");
    sb.append("[");
    sb.append(this.spaceRemain);
    sb.append(", ");
    sb.append(this.spaceRemainStart);
    sb.append("]");
    sb.append(", wf_f");
    sb.append("=");
    sb.append("[");
    sb.append(this.wfFilesFront);
    sb.append(", ");
    sb.append(this.wfFrontCount);
    sb.append(", ");
    sb.append(this.wfFrontTime);
    sb.append(", ");
    sb.append(this.wfFrontSize);
    sb.append("]");
    sb.append(", wf_b");
    sb.append("=");
    sb.append("[");
    // This group starts with wfBytesBack where the other three groups start with a file count.
    sb.append(this.wfBytesBack);
    sb.append(", ");
    sb.append(this.wfBackCount);
    sb.append(", ");
    sb.append(this.wfBackTime);
    sb.append(", ");
    sb.append(this.wfBackSize);
    sb.append("]");
    sb.append(", nwf_f");
    sb.append("=");
    sb.append("[");
    sb.append(this.nwfFilesFront);
    sb.append(", ");
    sb.append(this.nwfFrontCount);
    sb.append(", ");
    sb.append(this.nwfFrontTime);
    sb.append(", ");
    sb.append(this.nwfFrontSize);
    sb.append("]");
    sb.append(", nwf_b");
    sb.append("=");
    sb.append("[");
    sb.append(this.nwfFilesBack);
    sb.append(", ");
    sb.append(this.nwfBackCount);
    sb.append(", ");
    sb.append(this.nwfBackTime);
    sb.append(", ");
    sb.append(this.nwfBackSize);
    sb.append("]");
    return sb.toString();
  }
}
