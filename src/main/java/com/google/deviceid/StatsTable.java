package com.google.deviceid;

public abstract class StatsTable extends ReporterBase {
  /** Shared table of 3 rows with 141 values each. */
  public static final double[][] table = new double[3][141];

  public static final double[] scratch = new double[3];
}
