// Stand-in for the Tencent Location SDK's tilt detector (an internal class, not served). Its
// detection is part of the activity classifier, which is not part of this build.
package com.google.motion;

public final class TiltDetector {
    public double tiltRatio(double[][] history, int from, int to) {
        throw new UnsupportedOperationException("not part of this build");
    }
}
