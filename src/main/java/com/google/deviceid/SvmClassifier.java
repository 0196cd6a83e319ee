package com.google.deviceid;

import com.google.config.ArConfig;

/**
 * Classifier named "SVM" holding a square matrix and a vector sized by the
 * configured dimension.
 */
public final class SvmClassifier extends ReporterBase {
  public final int dimension = ArConfig.dimension;
  public final double[][] kernelMatrix;
  public final double[] scores;
  /**
   * Static, so all instances share one table; each of its 3 rows has 141 columns, the length of
   * the extracted feature vector.
   */
  public static final double[][] featureTable = new double[3][141];
  public static final double[] tempBuffer = new double[3];

  /** Allocates the buffers sized by the configured dimension. */
  public SvmClassifier() {
    // The dimension field initializer has already run here, so both buffers take its configured
    // size.
    kernelMatrix = new double[dimension][dimension];
    scores = new double[dimension];
  }

  @Override
  public final void start() {}

  @Override
  public final String getName() {
    return "SVM";
  }

  @Override
  public final void flush() {}

  @Override
  public final void stop() {}
}
