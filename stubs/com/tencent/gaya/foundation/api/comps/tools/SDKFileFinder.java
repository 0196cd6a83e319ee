// Stand-in for the Tencent Map SDK's gaya foundation SDKFileFinder component interface (not served).
package com.tencent.gaya.foundation.api.comps.tools;

import com.tencent.gaya.foundation.api.comps.tools.files.FileDesc;
import com.tencent.gaya.foundation.api.comps.tools.files.FileSharePrefer;
import com.tencent.gaya.foundation.api.comps.tools.files.MigrationListener;

public interface SDKFileFinder {
    FileSharePrefer getFileSharePrefer(String name);

    FileDesc getSdkDirRoot();

    FileDesc getSdkDirData();

    FileDesc getSdkDirTemp();

    FileDesc getSdkDirLog();

    FileDesc getSdkDirDownload();

    FileDesc asDirectoryDesc(String dir);

    FileDesc asFileDesc(String path);

    long getCurrentUsage();

    long getMaxCapacity();

    void migrateFile(String internalDir, String externalDir, MigrationListener listener);
}
