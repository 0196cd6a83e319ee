/*
 * Turns rows of sensor samples into a fixed 141-value feature vector. The vector combines
 * time-domain statistics, FFT-based spectral descriptors and features of the samples split at
 * their mean. extractFeatures locks the single shared instance and calls appendFeatures for each
 * row, which routes to computeStats or computeSpectrum. It also calls computeDistributionFeatures
 * for row 3, which reuses both. All intermediate results live in the instance's reusable arrays
 * and in static twiddle tables on Fft, so this scratch state is shared between calls and each
 * result is overwritten by the next one.
 */
package com.google.deviceid;

import com.google.config.ArConfig;
import com.google.fft.Fft;
import java.util.Arrays;

/**
 * Extracts a 141-value feature vector from a batch of sensor rows, using
 * shared buffers under synchronized access.
 */
public final class FeatureExtractor {
  /**
   * The one instance that extractFeatures locks and fills; its buffers are reused on every call.
   */
  public static final FeatureExtractor INSTANCE = new FeatureExtractor();
  /**
   * Sized 141 = seven rows of 8 time values plus 7 spectral values (105), plus 36 distribution
   * values.
   */
  public final double[] featureBuffer;
  public final double[] timeStats;
  public final double[] fftStats;
  public final double[] distributionFeatures;
  /**
   * These three scratch arrays hold 128 values, so rows copied into them must not be longer; 128
   * is a power of two, which computeSpectrum requires of tailSamples.
   */
  public final double[] centeredSamples;
  public final double[] sortedSamples;
  public final double[] tailSamples;
  /**
   * The spectral scratch arrays stay null until the first computeSpectrum call. They are then
   * sized for the latest input length n (time arrays) or n/2+1 (bin arrays).
   */
  public double[] real;
  public double[] imag;
  public double[] window;
  public double[] magnitudes;
  public double[] frequencies;
  public double[] powerShare;
  public double[] weightedMagnitudes;

  public FeatureExtractor() {
    featureBuffer = new double[141];
    timeStats = new double[8];
    fftStats = new double[7];
    distributionFeatures = new double[36];
    centeredSamples = new double[128];
    sortedSamples = new double[128];
    tailSamples = new double[128];
    real = null;
    imag = null;
    window = null;
    magnitudes = null;
    frequencies = null;
    powerShare = null;
    weightedMagnitudes = null;
  }

  /**
   * Moves the first {@code length} values to the middle of the array and fills
   * the remaining slots with {@code filler}.
   */
  public static void padFill(
      double[] values, int length, double filler) {
    // lead is the left padding: with 8 slots and length 3, lead is 2, the values land in slots
    // 2..4, and slots 0, 1 and 5..7 get filler. Walking from the end matters because each slot
    // reads trail-lead, a lower index not yet overwritten.
    int lead = (values.length - length) / 2;
    int trail = values.length;
    while (--trail >= 0) {
      if (trail >= length + lead || trail < lead) {
        values[trail] = filler;
      } else {
        values[trail] = values[trail - lead];
      }
    }
  }

  /**
   * Writes seven spectral descriptors of the mean-removed, Hann-windowed FFT
   * magnitudes of {@code samples} into {@code out}: power-weighted mean
   * frequency, magnitude mean relative to its spread, mean magnitude, peak
   * magnitude, mean frequency-weighted magnitude, that mean relative to its
   * spread, and spectral entropy. Re-allocates the buffers when the input size
   * changes.
   */
  public final void computeSpectrum(
      double[] out, double dt, double[] samples) {
    int n = samples.length;
    // Number of one-sided bins from 0 through Nyquist; n=128 gives 65.
    int nns = n / 2 + 1;
    // The window and frequency tables are rebuilt only when the input length changes, and are
    // otherwise reused.
    if (real == null || real.length != n) {
      real = new double[n];
      imag = new double[n];
      window = new double[n];
      magnitudes = new double[nns];
      frequencies = new double[nns];
      powerShare = new double[nns];
      weightedMagnitudes = new double[nns];
      for (int i = 0; i < n; i++) {
        // Symmetric Hann window, zero at both ends.
        window[i] = 0.5 - 0.5 * Math.cos(2.0 * Math.PI * i / (n - 1));
      }
      for (int i = 0; i < frequencies.length; i++) {
        // Bin i sits at i·(1/dt)/2/(nns−1); for dt=0.01 and n=128, nns is 65 and bin 64 is 50, the
        // Nyquist frequency.
        frequencies[i] = 1.0 / dt * i / 2.0 / (nns - 1);
      }
    }
    Arrays.fill(out, 0.0);
    System.arraycopy(samples, 0, real, 0, n);
    Arrays.fill(imag, 0.0);
    double sum = 0.0;
    for (int i = 0; i < real.length - 0; i++) {
      sum += real[i];
    }
    // Subtracting the mean before windowing removes most of the constant offset from bin 0.
    double mean = sum / (real.length - 0);
    for (int i = 0; i < real.length; i++) {
      real[i] -= mean;
    }
    for (int i = 0; i < real.length; i++) {
      real[i] *= window[i];
    }
    double[] re = real;
    double[] im = imag;
    int size = re.length;
    if (size != im.length) {
      throw new IllegalArgumentException("Mismatched lengths");
    }
    // levels is log2(size) for powers of two; the check below rejects any other length, e.g. 100
    // gives levels 6 and 64 ≠ 100.
    int levels = 31 - Integer.numberOfLeadingZeros(size);
    if (1 << levels != size) {
      throw new IllegalArgumentException("Length is not a power of 2");
    }
    // Shared twiddle tables, rebuilt when the transform size changes.
    if (Fft.sinTable == null || Fft.sinTable.length != size / 2) {
      int half = size / 2;
      Fft.cosTable = new double[half];
      Fft.sinTable = new double[half];
      for (int i = 0; i < half; i++) {
        // Angle is 2πi/size; the tables cover half a turn, which the butterflies index with stride
        // size/span.
        double angle = i * 6.283185307179586 / size;
        Fft.cosTable[i] = Math.cos(angle);
        Fft.sinTable[i] = Math.sin(angle);
      }
    }
    // Bit-reversal permutation.
    for (int i = 0; i < size; i++) {
      // Reverses the low levels bits of i; swapping only when reversed > i moves each pair exactly
      // once.
      int reversed = Integer.reverse(i) >>> (32 - levels);
      if (reversed > i) {
        double tmp = re[i];
        re[i] = re[reversed];
        re[reversed] = tmp;
        tmp = im[i];
        im[i] = im[reversed];
        im[reversed] = tmp;
      }
    }
    // In-place iterative radix-2 butterflies.
    for (int span = 2; span <= size; span *= 2) {
      int halfSpan = span / 2;
      // step is the twiddle stride, so t stays below size/2 for every span.
      int step = size / span;
      for (int start = 0; start < size; start += span) {
        int j = start;
        int t = 0;
        while (j < start + halfSpan) {
          int k = j + halfSpan;
          double reK = re[k];
          double cos = Fft.cosTable[t];
          double imK = im[k];
          double sin = Fft.sinTable[t];
          // tRe and tIm are (reK + i·imK)·(cos − i·sin), a multiplication by e^(−iθ), which makes
          // this a forward transform.
          double tRe = imK * sin + reK * cos;
          double tIm = imK * cos + -reK * sin;
          re[k] = re[j] - tRe;
          im[k] = im[j] - tIm;
          re[j] += tRe;
          im[j] += tIm;
          j++;
          t += step;
        }
      }
      if (span == size) {
        break;
      }
    }
    Arrays.fill(powerShare, 0.0);
    double mx = -1.7976931348623157E308;
    double total = 0.0;
    double totalMagnitude = 0.0;
    for (int i = 0; i < nns; i++) {
      // One-sided amplitude scaling: the doubled |X| is divided by the bin count nns, not by n.
      magnitudes[i] =
          2.0
              * Math.abs(
                  Math.sqrt(real[i] * real[i] + imag[i] * imag[i]))
              / nns;
      // Written as !(mx > m), so ties and NaN magnitudes also replace mx.
      if (!(mx > magnitudes[i])) {
        mx = magnitudes[i];
      }
      totalMagnitude += magnitudes[i];
      // Each bin's weight is its magnitude to the fourth power (p squared); total sums these
      // weights for the normalization below.
      double p = magnitudes[i] * magnitudes[i];
      double pp = p * p;
      total += pp;
      powerShare[i] = pp;
    }
    double mean2 = totalMagnitude / magnitudes.length;
    double centroid = 0.0;
    double entropy = 0.0;
    for (int i = 0; i < nns; i++) {
      powerShare[i] =
          total == 0.0 ? 0.0 : powerShare[i] / total;
      centroid = powerShare[i] * frequencies[i] + centroid;
      double pi =
          totalMagnitude == 0.0
              ? 0.0
              : magnitudes[i] / totalMagnitude;
      if (pi == 0.0) {
        // Empty bins use 1e-7 so that log never sees 0; with totalMagnitude 0, each bin adds
        // −1e-7·ln(1e-7) ≈ 1.6e-6 to the entropy.
        pi = 1.0E-7;
      }
      entropy -= Math.log(pi) * pi;
    }
    double[] wm = weightedMagnitudes;
    double[] mags = magnitudes;
    double[] freqs = frequencies;
    for (int i = 0; i < mags.length; i++) {
      // The frequency-weighted magnitudes feed out[4] and out[5].
      wm[i] = mags[i] * freqs[i];
    }
    double[] arr = weightedMagnitudes;
    double sum2 = 0.0;
    for (int i = 0; i < arr.length - 0; i++) {
      sum2 += arr[i];
    }
    double mean_c = sum2 / (arr.length - 0);
    // ArLog.standardDeviation is given the precomputed mean and the array; its result is the
    // divisor for c, and a 0 result maps c to 0.
    double var = ArLog.standardDeviation(mean_c, weightedMagnitudes);
    double c = var == 0.0 ? 0.0 : mean_c / var;
    double magMean = ArLog.standardDeviation(mean2, magnitudes);
    double factor = magMean == 0.0 ? 0.0 : mean2 / magMean;
    out[0] = centroid;
    out[1] = factor;
    out[2] = mean2;
    out[3] = mx;
    out[4] = mean_c;
    out[5] = c;
    out[6] = entropy;
  }



  /**
   * Writes the eight-element time-domain summary of {@code samples[begin, end)}
   * into {@code out}: mean, standard deviation, mean over standard deviation,
   * max, min, range, number of sign changes around the mean, and the mean
   * spacing between the first and last sign change.
   */
  public static void computeStats(
      double[] out, double[] samples, int begin, int end) {
    Arrays.fill(out, 0.0);
    double sum = 0.0;
    for (int i = begin; i < end; i++) {
      sum += samples[i];
    }
    // count is a double, so an empty range makes count 0 and mean 0.0/0.0, which is NaN.
    double count = end - begin;
    double mean = sum / count;
    double max = -1.7976931348623157E308;
    double min = Double.MAX_VALUE;
    // These are sentinels; they are read only when crossings > 1, and by then both hold real
    // indices.
    int lastCrossing = Integer.MIN_VALUE;
    double sqSum = 0.0;
    double prevSign = 0.0;
    int firstCrossing = Integer.MAX_VALUE;
    int crossings = 0;
    for (int i = begin; i < end; i++) {
      double value = samples[i];
      double deviation = value - mean;
      sqSum = deviation * deviation + sqSum;
      if (max < value) {
        max = value;
      }
      if (min > value) {
        min = value;
      }
      double sign = Math.signum(deviation);
      // A crossing is counted whenever the sign of the deviation differs from the previous
      // sample's. Zero deviations are skipped but still reset prevSign, so −,0,+ and −,0,− each
      // count one crossing, at the last sample.
      if (i > begin && sign != 0.0 && sign != prevSign) {
        if (firstCrossing == Integer.MAX_VALUE) {
          firstCrossing = i;
        }
        crossings++;
        lastCrossing = i;
      }
      prevSign = sign;
    }
    // Population standard deviation: it divides by count, not count − 1.
    double stddev = Math.sqrt(sqSum / count);
    double ratio = stddev != 0.0 ? mean / stddev : 0.0;
    double avgSpacing =
        crossings > 1 ? (lastCrossing - firstCrossing) / (crossings - 1.0) : 0.0;
    out[0] = mean;
    out[1] = stddev;
    out[2] = ratio;
    out[3] = max;
    out[4] = min;
    out[5] = max - min;
    out[6] = crossings;
    out[7] = avgSpacing;
  }

  /**
   * Fills the shared 141-element feature buffer from rows 3 to 9 of
   * {@code observation} and returns it:
   *
   * <ul>
   *   <li>[0..30)  time and spectral summaries of rows 3 and 4,
   *   <li>[30..45) time and spectral summaries of row 5 minus its first value,
   *   <li>[45..81) distribution features of row 3,
   *   <li>[81..141) time and spectral summaries of rows 6 to 9.
   * </ul>
   */
  public static double[] extractFeatures(double[][] observation) {
    FeatureExtractor instance = INSTANCE;
    double[] result;
    // Locks the shared instance for the whole fill because every scratch buffer and featureBuffer
    // are its fields. The returned array is that same buffer, so a later call overwrites its
    // contents.
    synchronized (instance) {
      Arrays.fill(instance.featureBuffer, 0.0);
      double[] rawz = observation[3];
      double[] d = observation[4];
      double[] magnitude = observation[5];
      double[] centered = instance.centeredSamples;
      for (int i = 0; i < magnitude.length; i++) {
        // Row 5 is shifted so its first value becomes 0; centeredSamples has 128 slots, so a
        // longer row throws ArrayIndexOutOfBoundsException.
        centered[i] = magnitude[i] - magnitude[0];
      }
      // fs holds the sample period 1/sampleRate and is passed on as dt.
      double fs = 1.0 / ArConfig.sampleRate;
      double[] f = instance.featureBuffer;
      FeatureDomain domain = FeatureDomain.TIME;
      // Each row takes 15 slots, 8 time values followed by 7 spectral ones; e.g. row 4 fills
      // 15..22 and 23..29.
      instance.appendFeatures(f, 0, domain, rawz, fs);
      instance.appendFeatures(f, 8, FeatureDomain.FFT, rawz, fs);
      instance.appendFeatures(f, 15, domain, d, fs);
      instance.appendFeatures(
          f, 23, FeatureDomain.FFT, d, fs);
      instance.appendFeatures(
          f, 30, domain, centered, fs);
      instance.appendFeatures(
          f, 38, FeatureDomain.FFT, centered, fs);
      instance.computeDistributionFeatures(instance.distributionFeatures, rawz);
      // The 36 distribution values fill slots 45..80.
      System.arraycopy(
          instance.distributionFeatures, 0, f, 45, instance.distributionFeatures.length);
      instance.appendFeatures(f, 81, domain, observation[6], fs);
      instance.appendFeatures(
          f, 89, FeatureDomain.FFT, observation[6], fs);
      instance.appendFeatures(f, 96, domain, observation[7], fs);
      instance.appendFeatures(
          f, 104, FeatureDomain.FFT, observation[7], fs);
      instance.appendFeatures(f, 111, domain, observation[8], fs);
      instance.appendFeatures(
          f, 119, FeatureDomain.FFT, observation[8], fs);
      instance.appendFeatures(f, 126, domain, observation[9], fs);
      instance.appendFeatures(
          f, 134, FeatureDomain.FFT, observation[9], fs);
      result = instance.featureBuffer;
    }
    return result;
  }

  /**
   * Writes the time-domain or spectral summary of {@code samples} into
   * {@code out} starting at {@code offset}.
   */
  public final void appendFeatures(
      double[] out,
      int offset,
      FeatureDomain domain,
      double[] samples,
      double dt) {
    // A domain other than TIME or FFT writes nothing, leaving the zeros from the caller's fill.
    if (domain == FeatureDomain.TIME) {
      int len = samples.length;
      double[] stats = timeStats;
      computeStats(stats, samples, 0, len);
      System.arraycopy(stats, 0, out, offset, stats.length);
    } else if (domain == FeatureDomain.FFT) {
      double[] spectrum = fftStats;
      computeSpectrum(spectrum, dt, samples);
      System.arraycopy(spectrum, 0, out, offset, spectrum.length);
    }
  }

  /**
   * Writes the median and mid-range of {@code samples}, then for the samples
   * above and for those below the mean their count, time-domain summary and
   * spectral summary, and finally the distances of the max and the min from
   * the mean.
   */
  public final void computeDistributionFeatures(
      double[] out, double[] samples) {
    int len = samples.length;
    Arrays.fill(out, 0.0);
    // Sorting a copy keeps the caller's array in its original order.
    System.arraycopy(samples, 0, sortedSamples, 0, samples.length);
    Arrays.sort(sortedSamples);
    if (len % 2 == 0) {
      // An even length averages the two middle values, e.g. len 4 averages sorted[1] and
      // sorted[2]; an odd length takes sorted[len/2].
      out[0] = (sortedSamples[len / 2 - 1] + sortedSamples[len / 2]) / 2.0;
    } else {
      out[0] = sortedSamples[(int) Math.floor((len + 0) / 2.0)];
    }
    out[1] =
        (sortedSamples[0] + sortedSamples[len - 1]) / 2.0;
    double sampleSum = 0.0;
    for (int i = 0; i < samples.length - 0; i++) {
      sampleSum += samples[i];
    }
    double valMean = sampleSum / (samples.length - 0);
    double dt2 = 1.0 / ArConfig.sampleRate;
    Arrays.fill(tailSamples, 0.0);
    int j = 0;
    double valSum = 0.0;
    for (int i = 0; i < samples.length; i++) {
      // The comparison is strict, so values equal to the mean join neither group.
      if (samples[i] > valMean) {
        tailSamples[j] = samples[i];
        valSum += samples[i];
        j++;
      }
    }
    // The padding equals the whole array's mean, so the mean removal in computeSpectrum turns it
    // into zeros up to rounding. With no values (j=0), the filler is 0.
    padFill(tailSamples, j, j != 0 ? valSum / j : valSum);
    int padStart = (tailSamples.length - j) / 2;
    int padEnd = padStart + j;
    double[] stats = timeStats;
    // The statistics use only the group's own slots [padStart, padEnd), while the spectrum below
    // runs over all 128 slots.
    computeStats(stats, tailSamples, padStart, padEnd);
    out[2] = j;
    System.arraycopy(stats, 0, out, 3, stats.length);
    double[] spectrum = fftStats;
    computeSpectrum(spectrum, dt2, tailSamples);
    System.arraycopy(spectrum, 0, out, 11, spectrum.length);
    // Clears the buffer before it is reused for the below-mean group.
    Arrays.fill(tailSamples, 0.0);
    j = 0;
    valSum = 0.0;
    for (int i = 0; i < samples.length; i++) {
      if (samples[i] < valMean) {
        tailSamples[j] = samples[i];
        valSum += samples[i];
        j++;
      }
    }
    padFill(tailSamples, j, j != 0 ? valSum / j : valSum);
    padStart = (tailSamples.length - j) / 2;
    padEnd = padStart + j;
    computeStats(stats, tailSamples, padStart, padEnd);
    out[18] = j;
    System.arraycopy(stats, 0, out, 19, stats.length);
    computeSpectrum(spectrum, dt2, tailSamples);
    System.arraycopy(spectrum, 0, out, 27, spectrum.length);
    // Distances from the mean to the largest and smallest sorted values, written to slots 34 and
    // 35.
    double gap = sortedSamples[len - 1] - valMean;
    double gap_m = valMean - sortedSamples[0];
    out[34] = gap;
    out[35] = gap_m;
  }
}
