// Stand-in for the Tencent Location SDK's activity-recognition settings (an internal class, not
// served): global values that ArSdkCore.start sets (feature level, sample rate, low-pass factor and
// the two tables it is given) and that the feature extractor and classifiers read.
package com.google.config;

public final class ArConfig {
    public static int featureLevel;
    public static int sampleRate;
    public static float lowPassAlpha;
    public static double[][] normTable;
    public static double[][] distTable;
    public static boolean holdUnavailable;
    public static int dimension;
}
