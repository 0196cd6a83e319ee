// Stand-in for the Tencent Location SDK's hex helper (an internal class, not served): decode turns
// stored hex data (two digits a byte) back into its UTF-8 text.
package com.google.deviceid;

import java.nio.charset.StandardCharsets;

public final class HexUtil {
    public static String decode(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
