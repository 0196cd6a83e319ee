/*
 * Keeps an index of the files and directories under the cache roots and saves it to a per-biz
 * index file. committedInfo holds the loaded, live index. scanInfo receives entries only while
 * rebuildIndex sets the scanning flag, and every add, update and delete method writes to whichever
 * of the two that flag selects. Loading reads the saved bytes into committedInfo and then mounts
 * the primary and secondary stores. A rebuild scans the roots into scanInfo, copies the result
 * into committedInfo through serialization, and saves it behind a backup that is restored if the
 * write fails. File events arrive through onFileEvent and are routed to FileIndexListener
 * callbacks.
 */
package com.tencent.gaya.foundation.internal;

import android.util.Log;

import com.google.apollo.FileCallback;
import com.google.apollo.FileDataImpl;
import com.google.apollo.FileDataImpl2;
import com.tencent.gaya.foundation.api.comps.tools.files.FileEventListener;
import com.tencent.gaya.foundation.api.comps.tools.logger.CommonLogTags;
import com.tencent.gaya.foundation.files.jce.DirectoryInfo;
import com.tencent.gaya.foundation.files.jce.DiskInfo;
import com.tencent.gaya.foundation.files.jce.FileInfo;
import com.tencent.gaya.framework.tools.FileUtil;
import com.tencent.gaya.framework.tools.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 文件索引数据
 */
public final class FileIndexManager {

    private static FileCacheManager getConfig(FileIndexManager manager) {
        return manager.rootConfig;
    }

    /**
     * Read from indexFile, written back by save and rebuildIndex, and read by getCurrentUsage for
     * the total length.
     */
    final DiskInfo committedInfo;
    /**
     * Filled only during rebuildIndex, which resets it first.
     */
    final DiskInfo scanInfo;
    final File indexFile;
    FileCacheManager rootConfig;
    /**
     * Set only by the private constructor, which indexes a single directory tree instead of the
     * cache manager's stores.
     */
    FileDirectory directoryRoot;

    private FileIndexManager(FileDirectory dir , File indexFile) {
        if (indexFile == null) {
            throw new IllegalArgumentException("必须指定索引文件");
        }
        this.directoryRoot = dir;
        this.indexFile = indexFile;
        this.committedInfo = new DiskInfo(0, 0, 0, new HashMap<>(), new HashMap<>());
        this.scanInfo = new DiskInfo(0, 0, 0, new HashMap<>(), new HashMap<>());
        load();
    }

    public FileIndexManager(int bizId, FileCacheManager store) {

        this.rootConfig = store;
        // index file
        indexFile = new File(store.filesDir, "biz_" + bizId + ".file_explorer_index");
        committedInfo = new DiskInfo(0, 0, 0, new HashMap<>(), new HashMap<>());
        scanInfo = new DiskInfo(0, 0, 0, new HashMap<>(), new HashMap<>());

        load();

    }

    private void load() {
        if (indexFile.exists()) {
            byte[] data = FileUtil.toBytes(indexFile);
            // An empty file leaves committedInfo at its zeroed defaults.
            if (data.length > 0) {
                com.google.Z3.d translator = new com.google.Z3.d();
                translator.b_3 = "utf-8";
                translator.t(data);
                committedInfo.readFrom(translator);
            }
        } else {
            // A missing index is created empty, so the next load reads a zero-length file.
            FileUtil.createFile(indexFile);
        }
        // Mounting runs after the read, so a store is added only when the saved index does not
        // already list it. With directoryRoot set and no rootConfig, nothing is mounted.
        if (rootConfig != null) {
            mountRootDirectory(rootConfig.primaryStore);
            mountRootDirectory(rootConfig.secondaryStore);
        }
    }

    /**
     * Zeroes the counters and assigns new empty maps; the old map objects are not cleared.
     */
    public static void reset(DiskInfo info) {
        info.dirCount = 0;
        info.fileCount = 0;
        info.totalLength = 0;
        info.subfiles = new HashMap<>();
        info.subDirs = new HashMap<>();
    }

    // 默认

    private static boolean accept(File pathname) {
        // Accepts every entry, so buildDirectoryInfo indexes all files and subdirectories.
        return true;
    }

    /**
     * True only inside rebuildIndex; while true, every index change goes to scanInfo.
     */
    boolean scanning;

    private void save() {
        // The old index is first moved to a .bak file. The backup is deleted after a successful
        // write and renamed back when the write fails, so a failed save keeps the previous index.
        File backup = new File(indexFile.getParentFile(), indexFile.getName() + ".bak");
        FileUtil.rename(indexFile, backup);
        if (FileUtil.write(indexFile, committedInfo.toByteArray("utf-8"))) {
            FileUtil.delete(backup);
        } else {
            FileUtil.rename(backup, indexFile);
        }
    }

    private void mountRootDirectory(FileDirectory root) {

        // 挂载目录的 时候, 需要把目录下的 所有文件以及 子目录都遍历一次.

        DiskInfo di;
        if (scanning) {
            di = scanInfo;
        } else {
            di = committedInfo;
        }

        if (di.subfiles == null) {
            di.subfiles = new HashMap<>();
        }
        if (di.subDirs == null) {
            di.subDirs = new HashMap<>();
        }

        // The tree is scanned even when the root is already indexed; only a new path changes the
        // counts.
        DirectoryInfo rootInfo = buildDirectoryInfo(root);
        DirectoryInfo old = di.subDirs.get(root.toPath());
        // An existing root entry is left unchanged, so mounting again on every load does not
        // double dirCount or totalLength.
        if (old == null) {
            di.dirCount += 1;
            di.totalLength += rootInfo.totalLength;
            di.subDirs.put(root.toPath(), rootInfo);
        }

        logIndexState("mountRootDirectoryOnDisk");

    }

    private void rebuildIndex() {

        reset(scanInfo);

        // While this flag is set, changes made by the scan callback land in scanInfo.
        scanning = true;

        FileCallback callback = new FileCallback(this);
        if (null != rootConfig) {
            FileUtil.list(new File(rootConfig.primaryStore.toPath()), null, callback);
            FileUtil.list(new File(rootConfig.secondaryStore.toPath()), null, callback);
        }
        if (directoryRoot != null) {
            FileUtil.list(new File(directoryRoot.toPath()), null, callback);
        }

        // scanInfo is copied into committedInfo by serializing it to bytes and calling readFrom
        // after a reset, instead of sharing its maps.
        com.google.Z3.d translator = new com.google.Z3.d();
        translator.b_3 = "utf-8";
        translator.t(scanInfo.toByteArray("utf-8"));
        reset(committedInfo);
        committedInfo.readFrom(translator);

        // Uses the same backup-then-write sequence as save.
        File backup = new File(indexFile.getParentFile(), indexFile.getName() + ".bak");
        FileUtil.rename(indexFile, backup);
        if (FileUtil.write(indexFile, committedInfo.toByteArray("utf-8"))) {
            FileUtil.delete(backup);
        } else {
            FileUtil.rename(backup, indexFile);
        }

        scanning = false;

    }

    private long fileCount() {
        return committedInfo.getFileCount();
    }

    private long dirCount() {
        return committedInfo.getDirCount();
    }

    private long totalLength() {
        return committedInfo.getTotalLength();
    }

    private void deleteDirectoryIndex(String path) {

        DiskInfo di;
        if (scanning) {
            di = scanInfo;
        } else {
            di = committedInfo;
        }

        // Unknown paths are ignored. Removing a directory lowers dirCount only; totalLength and
        // the files in subfiles are left unchanged.
        DirectoryInfo old = di.subDirs.get(path);
        if (old != null) {
            di.dirCount -= 1;
            di.subDirs.remove(path);
        }

        logIndexState("deleteDirectoryIndex");

    }

    private void deleteFileIndex(String path) {

        DiskInfo di;
        if (scanning) {
            di = scanInfo;
        } else {
            di = committedInfo;
        }

        FileInfo old = di.subfiles.get(path);
        // Unknown paths are ignored. A known file's length is subtracted, so a total of 500 with a
        // 120-byte entry drops to 380.
        if (old != null) {
            di.fileCount -= 1;
            di.subfiles.remove(path);
            di.totalLength -= old.length;
        }

        logIndexState("deleteFileIndex");

    }

    private void updateFileIndex(String path) {

        DiskInfo di;
        if (scanning) {
            di = scanInfo;
        } else {
            di = committedInfo;
        }

        // Paths outside the indexed roots or missing from disk are skipped, but the state is still
        // logged.
        if (isIndexable(path)) {
            File file = new File(path);
            FileDirectory fd = resolve(file.getParent());
            FileDescImpl fileDesc = fd.fileOf(file.getName());
            FileInfo info = fileInfoOf(fileDesc);
            FileInfo old = di.subfiles.get(path);
            // An existing entry swaps its old length for the new one, while a new entry raises
            // fileCount. For example, a total of 300 with an old length of 100 and a new length of
            // 150 becomes 350.
            if (old != null) {
                // 变更
                di.totalLength -= old.length;
            } else {
                di.fileCount += 1;
            }
            di.totalLength += info.length;

            di.subfiles.put(path, info);

        }

        logIndexState("updateFileIndex:" + isIndexable(path));

    }

    private void updateDirectoryIndex(String path) {

        DiskInfo di;
        if (scanning) {
            di = scanInfo;
        } else {
            di = committedInfo;
        }

        if (isIndexable(path)) {
            File file = new File(path);
            FileDirectory fd = resolve(file.getParent());
            FileDirectory fdir = fd.directoryOf(file.getName());
            DirectoryInfo info = buildDirectoryInfo(fdir);

            // dirCount grows only for a new path; totalLength is not changed for directories here.
            if (di.subDirs.get(path) == null) {
                di.dirCount += 1;
            }
            di.subDirs.put(path, info);

        }

        logIndexState("updateDirectoryIndex");

    }

    public final void onFileEvent(FileEventListener.Event e, String path) {

        // When onEvent returns true, the typed callbacks are skipped, the same rule as
        // DirectoryWatcher.dispatch.
        if (!fileListener.onEvent(e, path)) {
            switch (e) {
                // CREATE falls through to MOVED_TO, so both are handled as creations.
                case CREATE: {
                }
                case MOVED_TO: {
                    fileListener.onCreated(path);
                    break;
                }
                // DELETE, MOVED_FROM and MOVE_SELF fall through to DELETE_SELF, so all are handled
                // as deletions.
                case DELETE: {
                }
                case MOVED_FROM: {
                }

                case MOVE_SELF: {
                }
                case DELETE_SELF: {
                    fileListener.onDeleted(path);
                    break;
                }

                case CLOSE_WRITE: {
                    fileListener.onModify(path);
                    break;
                }
            }
        }

    }

    public final boolean isIndexable(String path) {
        if (null != rootConfig) {

            // With rootConfig set, the path must be non-empty and exist on disk, and then be
            // either primary or start with the secondary store's path.
            if (TextUtils.isEmpty(path)
                    || !FileUtil
                    .exists(path)) { return false; }
            return (rootConfig.isPrimaryPath(path))
                    || (!TextUtils.isEmpty(path)
                    && path.startsWith(rootConfig.secondaryStore.toPath()));

        } else if (directoryRoot != null) {

            return !TextUtils.isEmpty(path) && FileUtil.exists(path)
                    && path.startsWith(directoryRoot.toPath());

        }
        // With neither root set, any existing non-empty path is indexable.
        return !TextUtils.isEmpty(path) && FileUtil.exists(path);
    }

    public final FileDirectory resolve(String path) {
        if (rootConfig != null) {
            return rootConfig.getStore(path);
        } else {

            // Without rootConfig, directoryRoot must be set, or this line throws
            // NullPointerException. The root's own path returns directoryRoot; any other path goes
            // through directoryOf.
            if (directoryRoot.toPath().equals(path)) {
                return directoryRoot;
            } else {
                return directoryRoot.directoryOf(path);
            }

        }
    }

    /**
     * Receives the typed callbacks that onFileEvent routes.
     */
    final FileEventListener fileListener = new FileIndexListener(this);

    public final DirectoryInfo buildDirectoryInfo(FileDirectory dir) {

        DirectoryInfo info = new DirectoryInfo();

        FileDataImpl2 rootFd = dir.loadDirectoryData();
        FileInfo rootFileInfo = new FileInfo();
        rootFileInfo.path = rootFd.id();
        rootFileInfo.length = rootFd.length();
        rootFileInfo.createTime = rootFd.lastModifyTime();
        rootFileInfo.createTime = rootFd.cachedCreateTime;
        rootFileInfo.modifyTime = rootFd.lastModifyTime();

        info.info = rootFileInfo;

        // Recurses into each subdirectory, so the returned info describes the whole tree below
        // dir.
        File[] origin = FileUtil.findFiles(dir.getFile(), FileIndexManager::accept);

        info.subfiles = new ArrayList<>();
        info.subDirs = new ArrayList<>();

        for (File file : origin) {
            if (file.isFile()) {
                FileDescImpl fileDesc = dir.fileOf(file.getName());
                FileInfo fileInfo = fileInfoOf(fileDesc);
                info.subfiles.add(fileInfo);
            } else if (file.isDirectory()) {
                DirectoryInfo subDirInfo = buildDirectoryInfo(dir.directoryOf(file.getName()));
                info.subDirs.add(subDirInfo);
            }
        }

        // fileCount and dirCount count direct children only, while totalLength comes from the
        // directory data's length.
        info.fileCount = info.subfiles.size();
        info.dirCount = info.subDirs.size();
        info.totalLength = dir.loadDirectoryData().length();

        return info;

    }

    private static FileInfo fileInfoFrom(FileDirectory dir) {
        FileDataImpl2 rootFd = dir.loadDirectoryData();
        FileInfo rootFileInfo = new FileInfo();
        rootFileInfo.path = rootFd.id();
        rootFileInfo.length = rootFd.length();
        rootFileInfo.createTime = rootFd.lastModifyTime();
        rootFileInfo.createTime = rootFd.cachedCreateTime;
        rootFileInfo.modifyTime = rootFd.lastModifyTime();
        return rootFileInfo;
    }

    public static FileInfo fileInfoOf(FileDescImpl file) {

        FileDataImpl fd = file.loadFileData();

        FileInfo fileInfo = new FileInfo();
        fileInfo.path = fd.id();
        fileInfo.length = fd.length();
        fileInfo.createTime = fd.lastModifyTime();
        fileInfo.createTime = fd.createdTime;
        fileInfo.modifyTime = fd.lastModifyTime();

        return fileInfo;
    }

    public final void addDirectoryIndex(String path) {

        DiskInfo di;
        if (scanning) {
            di = scanInfo;
        } else {
            di = committedInfo;
        }

        // When the path is not indexable, nothing is changed and nothing is logged.
        if (isIndexable(path)) {
            // 添加子目录
            File file = new File(path);

            // The parent path is resolved to its store descriptor, and then the child directory
            // under it is built and scanned.
            FileDirectory fd = resolve(file.getParent());
            FileDirectory fdir = fd.directoryOf(file.getName());
            DirectoryInfo info = buildDirectoryInfo(fdir);

            DirectoryInfo old = di.subDirs.get(path);
            if (old == null) {
                di.dirCount += 1;
            }

            di.subDirs.put(path, info);

            logIndexState("addDirectoryIndex");

        }

    }

    public final void addFileIndex(final String path) {
        DiskInfo di;
        if (scanning) {
            di = scanInfo;
        } else {
            di = committedInfo;
        }
        if (isIndexable(path)) {
            File file = new File(path);
            FileDirectory fd = resolve(file.getParent());
            FileDescImpl fileDesc = fd.fileOf(file.getName());
            FileInfo info = fileInfoOf(fileDesc);
            FileInfo old = di.subfiles.get(path);
            // A new path raises fileCount; a known path has its old length replaced by the new one
            // in totalLength.
            if (old == null) {
                // 新文件
                di.fileCount += 1;
            } else {
                di.totalLength -= old.length;
            }
            di.totalLength += info.length;
            di.subfiles.put(path, info);
            logIndexState("addFileIndex");
        }
    }

    public final void logIndexState(String m) {

        // Logs the active index only when a cache manager is set and log dumping is enabled.
        if (null != rootConfig && rootConfig.isLogDumpEnabled()) {
            DiskInfo di;
            if (scanning) {
                di = scanInfo;
            } else {
                di = committedInfo;
            }

            di.display(new StringBuilder(), 10);
            Log.i(CommonLogTags.FILE_EXPLORER.name(), m + " : " + di);
        }

    }

}
