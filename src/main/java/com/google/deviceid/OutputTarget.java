/*
 * Enumerates two output targets, FILES and BUFFER, with no extra state.
 */
package com.google.deviceid;

public enum OutputTarget {

  FILES,
  BUFFER;

  private OutputTarget() {
  }

}
