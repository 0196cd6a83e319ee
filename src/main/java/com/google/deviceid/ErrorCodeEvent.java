/*
 * Holds an int code, but getCode returns the fixed value 10006 rather than that field.
 */
package com.google.deviceid;

public final class ErrorCodeEvent extends ResultBase {
  public final int code;

  public ErrorCodeEvent(int code) {
    this.code = code;
  }

  @Override
  public final int getCode() {
    return 10006;
  }
}
