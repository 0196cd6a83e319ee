// Stand-in for the Tencent Location SDK's small dense matrix (an internal class, not served): fill,
// set one entry, load another matrix's values.
package com.google.deviceid;

public final class ArMatrix {
    public final double[][] values;

    public ArMatrix(int rows, int columns) {
        values = new double[rows][columns];
    }

    public void fill(double value) {
        for (double[] row : values) {
            java.util.Arrays.fill(row, value);
        }
    }

    public void set(int row, int column, double value) {
        values[row][column] = value;
    }

    public void load(ArMatrix other) {
        for (int i = 0; i < values.length; i++) {
            System.arraycopy(other.values[i], 0, values[i], 0, values[i].length);
        }
    }
}
