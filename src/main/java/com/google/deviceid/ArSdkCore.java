/*
 * Turns accelerometer and magnetometer samples into a 128-slot ring buffer of ten derived rows,
 * and on request classifies the latest full window into one of seven classes. start() must run
 * first, since it allocates both buffers and the strategy and writes shared ArConfig values.
 * onSensorData fills the ring; classify copies it oldest-first into snapshotHistory, chooses
 * between a fallback, still, tilting or feature-based result, then feeds the winning class into a
 * rolling availability check. setLastSample supplies the external value that check uses. reset and
 * stop clear the state, and the static classProbs is shared by every instance.
 */
package com.google.deviceid;

import android.hardware.SensorManager;

import com.google.config.ArConfig;
import com.google.motion.TiltDetector;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Locale;

public final class ArSdkCore {
	/**
	 * Static, so every instance writes the same seven slots; classify fills it and then takes the
	 * winning class from it. Slot 0 is the fallback class and slot 6 is tilting.
	 */
	public static final double[] classProbs = new double[7];
	public ArStrategy strategy;
	public boolean started = false;
	/**
	 * Rebuilt on each sample from the filtered gravity and magneticField.
	 */
	public final float[] rotationMatrix = new float[9];
	/**
	 * Next slot to write, 0 to 127; filled turns true at the first wrap, and after that writeIndex
	 * is also the oldest sample.
	 */
	public int writeIndex = 0;
	public boolean filled = false;
	/**
	 * classify returns null when this is 3000 or more behind the timestamp it is given.
	 */
	public volatile long lastSampleTime = 0;
	public double[][] accelHistory = null;
	public double[][] snapshotHistory = null;
	/**
	 * -10 in slot 0 means there is no estimate yet, so onSensorData seeds the filter from the next
	 * raw sample.
	 */
	public final float[] gravity = {-10.0f, -10.0f, -10.0f};
	/**
	 * No method in this class writes it, so every rotation matrix is built from this fixed vector.
	 */
	public final float[] magneticField = {1.0f, 1.0f, 1.0f};
	public final float[] worldVector = new float[3];

	/**
	 * Row-major 3x3 matrix times a vector. result must not be the same array as b, because b[0] is
	 * read again after result[0] is written.
	 */
	public static void multiplyMatrix3(float[] result, float[] a, float[] b) {
		result[0] = a[0] * b[0] + a[1] * b[1] + a[2] * b[2];
		result[1] = a[3] * b[0] + a[4] * b[1] + a[5] * b[2];
		result[2] = a[6] * b[0] + a[7] * b[1] + a[8] * b[2];
	}

	/**
	 * Needs start() to have run, because accelHistory is allocated there. Restoring the gravity
	 * sentinel makes the next sample reseed the filter. snapshotHistory and classProbs are left as
	 * they are.
	 */
	public final void reset() {
		ArLog.debug("ArSdkCore", "reset.");
		writeIndex = 0;
		filled = false;
		lastSampleTime = 0;
		for (int i = 0; i < accelHistory.length; i++) {
			Arrays.fill(accelHistory[i], 0.0);
		}
		Arrays.fill(gravity, -10.0f);
		ArStrategy strategy = this.strategy;
		ArLog.debug("ArStrategy", "reset().");
		ArLog.debug("ArStrategy", "resetAlgo().");
		strategy.algorithm.resetState();
		strategy.filterState.load(strategy.initialState);
	}

	/**
	 * The availability check uses this value only when it is less than 2500 older than the
	 * classify timestamp; otherwise it records -1.
	 */
	public final void setLastSample(long timestamp, float value) {
		ArStrategy strategy = this.strategy;
		double sampleValue = value;
		strategy.lastTime = timestamp;
		strategy.lastValue = sampleValue;
		AvailabilityState availSt = strategy.availability;
		availSt.sampleTime = timestamp;
		availSt.sampleValue = sampleValue;
	}

	public final void onSensorData(long timestamp, float[] accel, float[] mag) {
		float alpha = ArConfig.lowPassAlpha;
		// The first sample after start or reset seeds the filter directly.
		if (gravity[0] == -10.0f) {
			System.arraycopy(accel, 0, gravity, 0, gravity.length);
		} else {
			// Low-pass filter of the accelerometer to estimate gravity.
			for (int i = 0; i < gravity.length; i++) {
				// With alpha 0.8, an old value of 9.0 and a new reading of 10.0: 0.8*9.0 +
				// 0.2*10.0 = 9.2.
				gravity[i] = gravity[i] * alpha + (1.0f - alpha) * accel[i];
			}
		}
		// Zeroed first, so a failed rotation computation leaves zeros rather than the previous
		// sample's matrix.
		Arrays.fill(rotationMatrix, 0.0f);
		SensorManager.getRotationMatrix(rotationMatrix, null, gravity, magneticField);
		// Rows 0-2 hold the raw axes, 3 the acceleration magnitude, 4 the field magnitude, 5 the
		// angle from the device z axis, 6-7 the horizontal and vertical world acceleration, and
		// 8-9 the same for the field.
		accelHistory[0][writeIndex] = accel[0];
		accelHistory[1][writeIndex] = accel[1];
		accelHistory[2][writeIndex] = accel[2];
		accelHistory[3][writeIndex] = Math.sqrt(accel[0] * accel[0] + accel[1] * accel[1] + accel[2] * accel[2]);
		accelHistory[4][writeIndex] = Math.sqrt(mag[0] * mag[0] + mag[1] * mag[1] + mag[2] * mag[2]);
		double angleRad;
		// A near-zero magnitude is given the out-of-range ratio 2.0, so acos is skipped and the
		// angle is stored as 0.
		if (Math.abs(accelHistory[3][writeIndex] - 0.0d) < 1.0E-5d) {
			angleRad = 2.0d;
		} else {
			angleRad = accel[2] / accelHistory[3][writeIndex];
		}
		// For example, (0,0,9.8) gives ratio 1 and angle 0, and (9.8,0,0) gives pi/2. The bound
		// also guards acos against rounding just above 1.
		if (Math.abs(angleRad) <= 1.0d) {
			angleRad = Math.acos(angleRad);
		} else {
			angleRad = 0.0d;
		}
		accelHistory[5][writeIndex] = angleRad;
		// worldVector is scratch space, reused for the field just below.
		multiplyMatrix3(worldVector, rotationMatrix, accel);
		accelHistory[6][writeIndex] = Math.sqrt(worldVector[0] * worldVector[0] + worldVector[1] * worldVector[1]);
		accelHistory[7][writeIndex] = worldVector[2];
		multiplyMatrix3(worldVector, rotationMatrix, mag);
		accelHistory[8][writeIndex] = Math.sqrt(worldVector[0] * worldVector[0] + worldVector[1] * worldVector[1]);
		accelHistory[9][writeIndex] = worldVector[2];
		lastSampleTime = timestamp;
		writeIndex++;
		// Wraps at 128, the row length; filled stays true until reset.
		if (writeIndex == 128) {
			writeIndex = 0;
			if (!filled) {
				filled = true;
			}
		}
	}

	/**
	 * Does nothing while already started. It writes global ArConfig values, including the alpha
	 * that onSensorData reads, and allocates both 10x128 buffers.
	 */
	public final void start(double[][] normTable, double[][] distTable) {
		if (started) {
			return;
		}
		ArConfig.featureLevel = 3;
		ArConfig.sampleRate = 25;
		ArConfig.lowPassAlpha = 0.8f;
		ArConfig.normTable = normTable;
		ArConfig.distTable = distTable;
		accelHistory = (double[][]) Array.newInstance(Double.TYPE, 10, 128);
		snapshotHistory = (double[][]) Array.newInstance(Double.TYPE, 10, 128);
		strategy = new ArStrategy();
		started = true;
		ArLog.debug("ArSdkCore", "start.");
	}

	/**
	 * Returns null before the first full window and when the latest sample is stale. Otherwise it
	 * returns the strategy's result array, or the array given back by stillResult or
	 * classifyFeatures.
	 */
	public final double[] classify(long timestamp) {
		if (!filled || timestamp - lastSampleTime >= 3000) {
			return null;
		}
		// Copy the ring buffer into chronological order, oldest sample first.
		int start = writeIndex;
		// With writeIndex 5, slots 5..127 go to 0..122 and slots 0..4 go to 123..127. With
		// writeIndex 0 the first copy moves the whole row.
		for (int i = 0; i < accelHistory.length; i++) {
			System.arraycopy(accelHistory[i], start, snapshotHistory[i], 0, accelHistory[i].length - start);
			if (writeIndex != 0) {
				System.arraycopy(accelHistory[i], 0, snapshotHistory[i], accelHistory[i].length - start, start);
			}
		}
		ArStrategy strategy = this.strategy;
		double[][] history = snapshotHistory;
		Arrays.fill(strategy.result, 0.0);
		double[] probs = classProbs;
		Arrays.fill(probs, 0.0);
		double[] ret;
		// While the check says unavailable and the hold flag is set, analysis is skipped and class
		// 0 is returned until 60000 have passed since the last unavailable result. Without the
		// hold flag, the state is cleared and analysis goes ahead.
		if (!strategy.availability.available) {
			if (ArConfig.holdUnavailable) {
				AvailabilityState availSt = strategy.availability;
				long unavailableSince = availSt.unavailableSince;
				if (unavailableSince != -1L && timestamp - unavailableSince > 60000L) {
					availSt.reset();
				}
				ret = strategy.result;
				ret[0] = 1.0;
				probs[0] = 1.0;
				return ret;
			}
			strategy.availability.reset();
		}
		ArMatrix stateMatrix = strategy.stateMatrix;
		ret = strategy.result;
		try {
			double[] magnitudes = history[3];
			boolean constant = true;
			for (int i = 1; i < magnitudes.length; i++) {
				if (magnitudes[i] != magnitudes[i - 1]) {
					constant = false;
					break;
				}
			}
			int length = magnitudes.length;
			double sum = 0.0;
			for (int i = 0; i < length; i++) {
				sum += magnitudes[i];
			}
			double mean = sum / length;
			// A constant or near-zero magnitude row is treated as bad accelerometer data and falls
			// back to class 0. It is reported once, on the change from valid.
			if (!constant && !(Math.abs(mean) < 1e-10)) {
				strategy.accelValid = true;
				// A relative deviation below 0.06 counts as still. The state matrix is reset to a
				// single 1 at (0,0).
				if (ArLog.relativeDeviation(mean, history[3]) < 0.06) {
					ArLog.debug("ArStrategy", "detect still.");
					ArLog.debug("ArStrategy", "resetAlgo().");
					strategy.algorithm.resetState();
					stateMatrix.fill(0.0);
					stateMatrix.set(0, 0, 1.0);
					ret = strategy.stillResult();
				} else {
					TiltDetector tiltDetector = strategy.tiltDetector;
					double[] values = history[3];
					boolean tilting;
					if (values != null && values.length != 0) {
						int count = values.length;
						// For 128 samples the windows are [0,64), [64,128) and the middle [32,96);
						// a ratio above 0.6 in any one counts as tilting.
						int half = count / 2;
						double firstHalf = tiltDetector.tiltRatio(history, 0, half);
						double secondHalf = tiltDetector.tiltRatio(history, half, count);
						double middle = tiltDetector.tiltRatio(history, count / 4, count * 3 / 4);
						tilting = firstHalf > 0.6 || secondHalf > 0.6 || middle > 0.6;
					} else {
						tilting = false;
					}
					if (tilting) {
						ArLog.debug("ArStrategy", "detect tilting.");
						ArLog.debug("ArStrategy", "resetAlgo().");
						strategy.algorithm.resetState();
						ret[6] = 1.0;
						probs[6] = 1.0;
					} else {
						// Only this path runs the full feature extraction; the features are logged
						// as one comma-joined line.
						double[] features = FeatureExtractor.extractFeatures(history);
						ArLog.debug("DATA_AR", "#DATA,AR," + System.currentTimeMillis() + ",FEA," + TextUtil.join(features, false));
						ret = strategy.classifyFeatures(features);
					}
				}
			} else {
				ret[0] = 1.0;
				probs[0] = 1.0;
				if (strategy.accelValid) {
					strategy.accelValid = false;
					ArLog.report("ar", "acc exp");
				}
			}
		} catch (Throwable e) {
			ArLog.error("ArStrategy", "classify error.", e);
			ret[0] = 1.0;
			probs[0] = 1.0;
			if (strategy.reportErrors) {
				String trace = "";
				try {
					StringWriter writer = new StringWriter();
					PrintWriter printWriter = new PrintWriter(writer);
					e.printStackTrace(printWriter);
					for (Throwable cause = e.getCause(); cause != null; cause = cause.getCause()) {
						cause.printStackTrace(printWriter);
					}
					printWriter.close();
					trace = writer.toString().replace("\n", "$");
				} catch (Throwable ignored) {
				}
				ArLog.report("ar", trace);
				strategy.reportErrors = true;
			}
		}
		// Argmax over classProbs, not ret; on a tie the lower index wins.
		int maxIdx = 0;
		for (int i = 1; i < 7; i++) {
			if (classProbs[i] > classProbs[maxIdx]) {
				maxIdx = i;
			}
		}
		AvailabilityState availSt = strategy.availability;
		double maxProb = classProbs[maxIdx];
		ArScoreWindow accScoreWindow = availSt.valueWindow;
		ArScoreWindow probScoreWindow = availSt.probabilityWindow;
		ArRingBuffer svmSequence = availSt.labelHistory;
		try {
			// Label ring buffer that wraps at capacity; count stops at Integer.MAX_VALUE so it
			// cannot overflow.
			int position = svmSequence.position;
			svmSequence.labels[position] = maxIdx;
			svmSequence.position = position + 1;
			int total = svmSequence.capacity;
			try {
				if (position + 1 == total) {
					svmSequence.position = 0;
				}
				int count = svmSequence.count;
				if (count < Integer.MAX_VALUE) {
					svmSequence.count = count + 1;
				}
				probScoreWindow.add(maxProb);
				// A stale external value is stored as -1, which fails both value tests below.
				accScoreWindow.add((timestamp - availSt.sampleTime) < 2500 ? availSt.sampleValue : -1.0d);
				// Starts at capacity and loses one for each entry with confidence above 0.9 that
				// has class 1 or 2 with a value above 4.2, or class 2 with a value in [0, 0.1). It
				// is available while more than capacity/3 remain; with capacity 10, seven such
				// entries make it unavailable.
				int stableCount = total;
				for (int i = 0; i < Math.min(svmSequence.count, total); i++) {
					int catLabel = svmSequence.get(i);
					double probMax = probScoreWindow.get(i);
					double gyroBin = accScoreWindow.get(i);
					if (gyroBin > 4.2d && probMax > 0.9d && (catLabel == 1 || catLabel == 2)) {
						stableCount--;
					}
					if (gyroBin >= 0.0d && gyroBin < 0.1d && probMax > 0.9d && catLabel == 2) {
						stableCount--;
					}
				}
				boolean avail = stableCount > total / 3;
				if (ArLog.isDebugEnabled()) {
					ArLog.debug("ArAvailableChecker", String.format(Locale.ENGLISH, "checkArAvailable,%d,%d,%.4f,%d,%.2f,%d", new Object[]{Long.valueOf(timestamp), Integer.valueOf(maxIdx), Double.valueOf(maxProb), Long.valueOf(availSt.sampleTime), Double.valueOf(availSt.sampleValue), Integer.valueOf(stableCount)}));
				}
				if (!avail) {
					ArLog.report("AR", "available,false," + (total - stableCount));
					// This time starts the 60000 hold checked at the top of classify.
					availSt.unavailableSince = timestamp;
				}
				if (availSt.available != avail) {
					availSt.available = avail;
				}
			} catch (Exception e) {
			}
		} catch (Exception e2) {
		}
		return ret;
	}

	/**
	 * Does nothing unless started. Buffers stay allocated, but start() allocates new ones on the
	 * next call.
	 */
	public final void stop() {
		if (!started) {
			return;
		}
		reset();
		ArStrategy strategy = this.strategy;
		ArLog.debug("ArStrategy", "destroy().");
		strategy.algorithm.release();
		strategy.availability.reset();
		strategy.lastTime = 0;
		strategy.lastValue = -1.0d;
		started = false;
		ArLog.debug("ArSdkCore", "stop.");
	}
}
