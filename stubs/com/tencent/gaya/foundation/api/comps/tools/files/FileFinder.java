// Stand-in for the Tencent Map SDK's gaya foundation FileFinder (not served): storage options and the overflow policy
// of a storage root.
package com.tencent.gaya.foundation.api.comps.tools.files;

import java.util.List;

public interface FileFinder {
    final class Options {
        public enum Attribute { DIR_NAME, USE_PRIVATE_DISK, AUTO_INDEX_FILES, OVERFLOW_POLICY, LOG_DUMP }
    }

    /** Decides when stored data is over capacity and what to do with it. */
    interface FileDescOverflowPolicy {
        long maxCapacity();

        boolean hasOverflow(FileDesc.FileData data, long capacityLeft);

        void onOverFlow(List<FileDesc.FileData> data);

        void overflow(FileDesc.FileData data);
    }
}
