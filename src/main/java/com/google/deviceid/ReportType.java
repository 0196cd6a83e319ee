/*
 * Five report kinds; the constructor takes no arguments and does nothing.
 */
package com.google.deviceid;

public enum ReportType {
  CORELOG,
  PRELOCREQ,
  FORMALLOCREQ,
  MONTIOR,
  CORSSDK;

  ReportType() {
  }
}
