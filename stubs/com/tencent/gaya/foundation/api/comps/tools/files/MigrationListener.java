// Stand-in for the Tencent Map SDK's gaya foundation MigrationListener (not served): told which files a storage
// migration moved from a path.
package com.tencent.gaya.foundation.api.comps.tools.files;

import java.util.List;

public interface MigrationListener {
    void migrationNotify(List files, String path);
}
