// Stand-in for the Tencent Location SDK's feature domain (an internal enum, not served): whether
// FeatureExtractor summarises samples in time or by their spectrum.
package com.google.deviceid;

public enum FeatureDomain {
    TIME,
    FFT
}
