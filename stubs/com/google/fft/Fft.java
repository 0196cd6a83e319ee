// Stand-in for the Tencent Location SDK's FFT tables (an internal class, not served): the shared
// cosine and sine twiddle tables that FeatureExtractor builds for its transform size.
package com.google.fft;

public final class Fft {
    public static double[] sinTable;
    public static double[] cosTable;
}
