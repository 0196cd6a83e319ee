/*
 * Keeps a FileIndexManager's in-memory index in step with file-system events, writing into the
 * scan snapshot while a scan is running and into the committed snapshot otherwise. A creation
 * hands the path to the manager's add methods. A deletion removes the path from both the directory
 * map and the file map, adjusting counts and total length. A modification rebuilds the entry when
 * the manager says the path is indexable. After a creation or a modification, the manager's cache
 * manager, when present, is asked to check for overflow at that path.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.tools.files.FileEventListener;
import com.tencent.gaya.foundation.files.jce.DirectoryInfo;
import com.tencent.gaya.foundation.files.jce.DiskInfo;
import com.tencent.gaya.foundation.files.jce.FileInfo;

import java.io.File;

public final class FileIndexListener extends FileEventListener {

    public final FileIndexManager index;

    public FileIndexListener(FileIndexManager index) {
        super();
        this.index = index;
    }

    @Override
    public final void onCreated(String path) {
        final File newFile = new File(path);

        // isDirectory is false for a path that no longer exists, so a directory that vanished
        // before the event arrives is indexed through addFileIndex.
        final boolean needCreateDirectory = newFile.isDirectory();

        FileIndexManager index = this.index;
        if (needCreateDirectory) {
            index.addDirectoryIndex(path);
        } else {
            index.addFileIndex(path);
        }

        FileCacheManager rootConfig = index.rootConfig;

        if (rootConfig != null) {
            rootConfig.checkOverflow(path);
        }
    }

    @Override
    public final void onDeleted(String path) {
        FileIndexManager index = this.index;

        DiskInfo directoryInfos;

        // A deleted path can no longer be probed for its type, so both the directory map and the
        // file map are checked for it.
        if (index.scanning) {
            directoryInfos = index.scanInfo;
        } else {
            directoryInfos = index.committedInfo;
        }

        DirectoryInfo directoryInfo = directoryInfos.subDirs.get(path);

        if (directoryInfo != null) {
            directoryInfos.dirCount--;
            directoryInfos.subDirs.remove(path);
        }
        index.logIndexState("deleteDirectoryIndex");

        DiskInfo fileInfos;

        if (index.scanning) {
            fileInfos = index.scanInfo;
        } else {
            fileInfos = index.committedInfo;
        }

        FileInfo fileInfo = fileInfos.subfiles.get(path);

        if (fileInfo != null) {
            fileInfos.fileCount--;
            fileInfos.subfiles.remove(path);
            // Only the length last recorded for this path is subtracted. For example, a total of
            // 300 with a 100-byte entry removed leaves 200.
            fileInfos.totalLength -= fileInfo.length;
        }
        index.logIndexState("deleteFileIndex");
    }

    @Override
    public final void onModify(String path) {

        FileIndexManager index = this.index;

        final boolean needCreateDir = new File(path).isDirectory();

        if (needCreateDir) {
            DiskInfo directoryInfos;

            if (index.scanning) {
                directoryInfos = index.scanInfo;
            } else {
                directoryInfos = index.committedInfo;
            }

            if (index.isIndexable(path)) {
                File dirfile = new File(path);
                // The entry is built by resolving the parent directory through the manager and
                // then looking up the child by name, so it reflects the state on disk now.
                DirectoryInfo buildDirectoryInfo = index.buildDirectoryInfo(
                        index.resolve(dirfile.getParent()).directoryOf(dirfile.getName()));
                directoryInfos.subDirs.put(path, buildDirectoryInfo);

            }

            index.logIndexState("updateDirectoryIndex");
        } else {

            DiskInfo fileInfos;

            if (index.scanning) {
                fileInfos = index.scanInfo;
            } else {
                fileInfos = index.committedInfo;
            }

            if (index.isIndexable(path)) {
                File dirfile = new File(path);
                FileInfo fileInfo = FileIndexManager.fileInfoOf(
                        index.resolve(dirfile.getParent()).fileOf(dirfile.getName()));

                FileInfo oldInfo = fileInfos.subfiles.get(path);

                // The old length is swapped for the new one rather than the new one simply added.
                // For example, a file that grows from 100 to 150 bytes moves totalLength by +50,
                // not +150.
                if (oldInfo != null) {
                    fileInfos.totalLength -= oldInfo.length;
                }

                fileInfos.totalLength += fileInfo.length;

                fileInfos.subfiles.put(path, fileInfo);

            }

            index.logIndexState("updateFileIndex:" + index.isIndexable(path));
        }

        FileCacheManager rootConfig = index.rootConfig;
        if (rootConfig != null) {
            rootConfig.checkOverflow(path);
        }

    }

}
