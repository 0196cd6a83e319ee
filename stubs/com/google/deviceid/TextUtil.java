// Stand-in for the Tencent Location SDK's text helper (an internal class, not served): join writes
// the values separated by commas, in brackets when bracketed is set.
package com.google.deviceid;

public final class TextUtil {
    public static String join(double[] values, boolean bracketed) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(values[i]);
        }
        return bracketed ? "[" + sb + "]" : sb.toString();
    }
}
