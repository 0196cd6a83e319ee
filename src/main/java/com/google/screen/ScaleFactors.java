package com.google.screen;

/**
 * The display-metrics values that screen scaling writes into a Resources: density, scaledDensity
 * (font), xdpi and densityDpi.
 */
public final class ScaleFactors {
    public final float density;
    public final float scaledDensity;
    public final float xdpi;
    public final int densityDpi;

    public ScaleFactors(float density, float scaledDensity, float xdpi, int densityDpi) {
        this.density = density;
        this.scaledDensity = scaledDensity;
        this.xdpi = xdpi;
        this.densityDpi = densityDpi;
    }

    /**
     * Same values as the given factors, with another scaledDensity.
     */
    public static ScaleFactors copy(ScaleFactors factors, float scaledDensity) {
        return new ScaleFactors(factors.density, scaledDensity, factors.xdpi, factors.densityDpi);
    }
}
