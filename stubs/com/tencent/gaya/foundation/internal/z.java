// Stand-in for the Tencent Map SDK's gaya-internal file cache manager (obfuscated name z, not
// served; the tree's readable copy, FileCacheManager, is not in the build yet). The tree names it
// only in a case nothing reaches; its work is the SDK's, so the call answers with an exception.
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.tools.files.FileFinder;

public final class z {
    public static void a(z manager, FileFinder.FileDescOverflowPolicy policy) {
        throw new UnsupportedOperationException("gaya file cache internals are not part of this build");
    }
}
