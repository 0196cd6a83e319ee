/*
 * Builds directory listings under the SDK's data and log directories and returns the SDK's root,
 * data, download, log and temp paths as strings. InvokeGetDirectoryInfo maps a numeric id to a
 * subdirectory path and calls FileUtil.createDir on it. It then lists that directory's direct
 * children into a DirectoryInfo2 with one FileInfo2 per entry, and InvokeGetDirectory reduces that
 * result to its path. Every path getter asks OpenSDK.withBiz(1) for its SDKFileFinder component on
 * each call, so nothing is cached here and results follow whatever that component reports.
 */
package com.tencent.opensdk.filefinder;

import androidx.annotation.Keep;

import com.google.Z3.g;
import com.tencent.gaya.foundation.api.comps.tools.SDKFileFinder;
import com.tencent.gaya.framework.OpenSDK;
import com.tencent.gaya.framework.tools.FileUtil;
import com.tencent.gaya.framework.tools.TextUtils;
import com.tencent.mapsdk.internal.sp;
import com.tencent.opensdk.jce.tx_opensdk_protocol.DirectoryInfo2;
import com.tencent.opensdk.jce.tx_opensdk_protocol.FileInfo2;

import java.io.File;
import java.util.ArrayList;

@Keep
public class FileFinderProviderJNI {

    /**
     * Returns the listing's path, or the empty string when InvokeGetDirectoryInfo returns null for
     * an unknown id, because instanceof is false for null.
     */
    public static String InvokeGetDirectory(int dirId) {
        g info = InvokeGetDirectoryInfo(dirId);
        if (info instanceof DirectoryInfo2) {
            return ((DirectoryInfo2) info).getPath();
        }
        return "";
    }

    public static g InvokeGetDirectoryInfo(int dirId) {
        String dirPath = "";
        // Ids 0, 1 and 2 pick entries under the data directory, and ids 3 and 4 pick entries under
        // the log directory; for example, id 3 yields InvokeGetLogDir() + "/" + sp.h. Any other id
        // leaves dirPath empty, and the isEmpty check below turns that into a null result.
        if (dirId == 0) {
            dirPath = InvokeGetDataDir() + "/" + sp.b;
        } else if (dirId == 1) {
            dirPath = InvokeGetDataDir() + "/" + sp.d;
        } else if (dirId == 2) {
            dirPath = InvokeGetDataDir() + "/" + sp.f;
        } else if (dirId == 3) {
            dirPath = InvokeGetLogDir() + "/" + sp.h;
        } else if (dirId == 4) {
            dirPath = InvokeGetLogDir() + "/" + sp.j;
        }

        if (TextUtils.isEmpty(dirPath)) {
            return null;
        }
        File dir = new File(dirPath);
        FileUtil.createDir(dir);

        DirectoryInfo2 directoryInfo = new DirectoryInfo2();
        directoryInfo.setPath(dirPath);
        directoryInfo.setName(dir.getName());
        // The list is set before listing, so callers get an empty list rather than null when
        // nothing can be listed.
        directoryInfo.setSub_files(new ArrayList<>());

        // listFiles returns null when the path is not a readable directory, and that leaves
        // sub_files empty. Only direct children are listed, in an order that java.io.File does not
        // specify.
        File[] fileArray = dir.listFiles();
        if (fileArray != null) {
            for (File file : fileArray) {
                FileInfo2 fileInfo = new FileInfo2();
                fileInfo.setIs_dir(file.isDirectory());
                fileInfo.setPath(file.getAbsolutePath());
                fileInfo.setIs_hidden(file.isHidden());
                fileInfo.setName(file.getName());
                // Java leaves File.length unspecified for directories and gives 0 for an entry
                // that has vanished since the listing.
                fileInfo.setLength(file.length());
                directoryInfo.getSub_files().add(fileInfo);
            }
        }
        return directoryInfo;
    }

    public static String InvokeGetDataDir() {
        return OpenSDK.withBiz(1).getBizContext().getComponent(SDKFileFinder.class).getSdkDirData().toPath();
    }

    public static String InvokeGetDownloadDir() {
        return OpenSDK.withBiz(1).getBizContext().getComponent(SDKFileFinder.class).getSdkDirDownload().toPath();
    }

    public static String InvokeGetLogDir() {
        return OpenSDK.withBiz(1).getBizContext().getComponent(SDKFileFinder.class).getSdkDirLog().toPath();
    }

    public static String InvokeGetTempDir() {
        return OpenSDK.withBiz(1).getBizContext().getComponent(SDKFileFinder.class).getSdkDirTemp().toPath();
    }

    public static String InvokeGetRootDir() {
        return OpenSDK.withBiz(1).getBizContext().getComponent(SDKFileFinder.class).getSdkDirRoot().toPath();
    }
}
