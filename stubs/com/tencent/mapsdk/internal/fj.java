// Stand-in for the Tencent Map SDK internal class fj (obfuscated name, not served): a screen point.
package com.tencent.mapsdk.internal;

public class fj {
    public double a;
    public double b;

    public fj(double a, double b) {
        this.a = a;
        this.b = b;
    }
}
