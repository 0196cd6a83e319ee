// Stand-in for the Tencent Location SDK's activity-recognition strategy (an internal class, not
// served) that ArSdkCore drives: its plain state (result per class, availability checker, state
// and filter matrices, last sample, error/accelerometer flags) is kept here; the classifier itself
// (classifyFeatures, stillResult and the algorithm's resetState/release) is not part of this build
// and answers with an exception.
package com.google.deviceid;

import com.google.motion.TiltDetector;

public final class ArStrategy {
    /** One entry per activity class (7). */
    public final double[] result = new double[7];
    public final AvailabilityState availability = new AvailabilityState();
    public final ArMatrix stateMatrix = new ArMatrix(7, 1);
    public final ArMatrix filterState = new ArMatrix(7, 1);
    public final ArMatrix initialState = new ArMatrix(7, 1);
    public final TiltDetector tiltDetector = new TiltDetector();
    public final Algorithm algorithm = new Algorithm();
    public long lastTime;
    public double lastValue = -1.0d;
    public boolean accelValid;
    public boolean reportErrors = true;

    public double[] classifyFeatures(double[] features) {
        throw new UnsupportedOperationException("not part of this build");
    }

    public double[] stillResult() {
        throw new UnsupportedOperationException("not part of this build");
    }

    /** The classifier behind the strategy. */
    public static final class Algorithm {
        public void resetState() {
            throw new UnsupportedOperationException("not part of this build");
        }

        public void release() {
            throw new UnsupportedOperationException("not part of this build");
        }
    }
}
