// Stand-in for the Tencent Map SDK's gaya foundation SDKAndroidTools (not served): version-name
// comparison.
package com.tencent.gaya.foundation.api.comps.tools;

public final class SDKAndroidTools {
    private SDKAndroidTools() {
    }

    public static final class ApiLevelUtil {
        private ApiLevelUtil() {
        }

        /**
         * True when version is below target, comparing the first parts dot-separated numbers; a
         * missing or non-numeric part counts as 0.
         */
        public static boolean compareLowThanTarget(String version, String target, int parts) {
            String[] have = version == null ? new String[0] : version.split("\\.");
            String[] want = target == null ? new String[0] : target.split("\\.");
            for (int i = 0; i < parts; i++) {
                int a = number(have, i);
                int b = number(want, i);
                if (a != b) return a < b;
            }
            return false;
        }

        private static int number(String[] parts, int index) {
            if (index >= parts.length) return 0;
            try {
                return Integer.parseInt(parts[index].trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }
}
