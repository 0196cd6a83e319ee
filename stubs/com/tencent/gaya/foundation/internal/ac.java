// Stand-in for the Tencent Map SDK's gaya-internal file finder component (obfuscated name ac, not
// served; the tree's readable copy, FileFinderComponent, is not in the build yet). Only its default
// migration listener body is named: as in that copy (appendEntry), it does nothing.
package com.tencent.gaya.foundation.internal;

import java.util.List;

public final class ac {
    public static void b(List files, String path) {
    }
}
