/*
 * Manages a file cache rooted under the app's files directory and an external directory, split
 * into a primary and a secondary FileDirectory built over the same two roots. When the cache is
 * persistent, a FileIndexManager journal receives file events. overflowNow rescans the stores,
 * rebuilds and rewrites the journal's index, and then hands the overflow policy to both stores.
 * setOverflowPolicy records the policy and its capacity and posts a scheduled job.
 * overflowIfNeeded checks a single file against the capacity left after the journal's total
 * length. Paths under the primary store's path go to primaryStore, and all others go to
 * secondaryStore.
 */
package com.tencent.gaya.foundation.internal;

import com.google.Z3.d;
import com.google.apollo.FileCallback;
import com.google.apollo.FileDataImpl;
import com.google.task.CallbackDispatcher;
import com.tencent.gaya.foundation.api.comps.multitask.SDKJobs;
import com.tencent.gaya.foundation.api.comps.multitask.job.JobWorker;
import com.tencent.gaya.foundation.api.comps.tools.files.FileDesc;
import com.tencent.gaya.foundation.api.comps.tools.files.FileEventListener;
import com.tencent.gaya.foundation.api.comps.tools.files.FileFinder;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.tools.FileUtil;
import com.tencent.gaya.framework.tools.TextUtils;

import java.io.File;
import java.util.List;

/**
 * 文件缓存管理类
 */
public final class FileCacheManager {

    private final SDKContext context;
    final File filesDir;
    private final File externalDir;
    private final File internalRoot;
    private final File externalRoot;
    final FileDirectory primaryStore;
    final FileDirectory secondaryStore;
    /**
     * Decides whether a journal exists. Without one, file events are ignored and the journal
     * length counts as zero.
     */
    private final boolean persistent;

    FileIndexManager journal;
    long capacity; // 表示整个目录容量限制
    /**
     * Set by setOverflowPolicy. Until then checkOverflow passes null, and overflowIfNeeded returns
     * early.
     */
    FileFinder.FileDescOverflowPolicy overflowPolicy;

    public FileCacheManager(final SDKContext context, final String rootHint,
                            final String folderName, final boolean isPersistent) {
        this.context = context;
        this.filesDir = context.getContext().getFilesDir();
        // Falls back to the app's external files directory when rootHint is empty or names a path
        // that does not exist.
        this.externalDir = TextUtils.isEmpty(rootHint) || !FileUtil.exists(rootHint) ?
                this.context.getContext().getExternalFilesDir(null) :
                new File(rootHint);
        this.persistent = isPersistent;
        context.getOptions().isDebug();

        // 文件存储目录
        if (!TextUtils.isEmpty(folderName)) {
            // With a folder name, both roots get that subfolder: folderName logs gives files/logs
            // and external/logs. Without one, the base directories are used directly.
            this.externalRoot = new File(externalDir, folderName);
            this.internalRoot = new File(filesDir, folderName);
        } else {
            this.externalRoot = externalDir;
            this.internalRoot = filesDir;
        }

        // Both stores share the same roots and the empty name, and differ only in the last flag.
        this.primaryStore = new FileDirectory(this, externalRoot, internalRoot, "", true);
        this.secondaryStore = new FileDirectory(this, externalRoot, internalRoot, "", false);

        this.journal = persistent ? new FileIndexManager(context.getBizId(), this) : null;
    }

    public FileCacheManager(final SDKContext context, final String folderName, final boolean isPersistent) {
        this(context, null, folderName, isPersistent);
    }

    private static void overflowAll(final FileFinder.FileDescOverflowPolicy policy, final List<FileDesc.FileData> files) {
        if (null == files) {
            return;
        }

        for (int i = 0; i < files.size(); i++) {
            policy.overflow(files.get(i));
        }
    }

    /**
     * Static entry point that runs overflowNow with the given policy.
     */
    public static void runOverflow(FileCacheManager fileCacheManager, FileFinder.FileDescOverflowPolicy policy) {
        fileCacheManager.overflowNow(policy);
    }

    private FileFinder.FileDescOverflowPolicy getOverflowPolicy() {
        return overflowPolicy;
    }

    private void overflowNow(FileFinder.FileDescOverflowPolicy policy) {
        // 刷新索引
        final FileIndexManager journal = this.journal;
        // Without a journal the whole rebuild is skipped, but the stores still receive the policy.
        if (null != journal) {
            FileIndexManager.reset(journal.scanInfo);
            // The scanning flag stays raised for the whole rebuild, from the scanInfo reset to the
            // index write.
            journal.scanning = true;
            // One visitor, built on this journal, walks the rootConfig store paths and the
            // directoryRoot path.
            final FileCallback visitor = new FileCallback(journal);
            if (null != journal.rootConfig) {
                FileUtil.list(new File(journal.rootConfig.primaryStore.toPath()), null, visitor);
                FileUtil.list(new File(journal.rootConfig.secondaryStore.toPath()), null, visitor);
            }
            if (null != journal.directoryRoot) {
                FileUtil.list(new File(journal.directoryRoot.toPath()), null, visitor);
            }
            final d buffer = new d();
            buffer.t(journal.scanInfo.toByteArray("utf-8"));
            // Resetting committedInfo first keeps entries from the old index out of the one read
            // from the scan's bytes.
            FileIndexManager.reset(journal.committedInfo);
            journal.committedInfo.readFrom(buffer);

            // 先备份旧索引，写入失败时恢复
            final File backup = new File(journal.indexFile.getParentFile(), journal.indexFile.getName() + ".bak");
            // The old index is moved aside first. A successful write deletes the .bak copy, and a
            // failed write renames it back so the previous index survives.
            FileUtil.rename(journal.indexFile, backup);
            if (FileUtil.write(journal.indexFile, journal.committedInfo.toByteArray("utf-8"))) {
                FileUtil.delete(backup);
            } else {
                FileUtil.rename(backup, journal.indexFile);
            }
            journal.scanning = false;
        }
        // Both stores receive the policy whether or not a journal exists.
        secondaryStore.setOverflow(policy);
        primaryStore.setOverflow(policy);
    }

    private File getExternalDir() {
        return externalDir;
    }

    private File getFilesDir2() {
        return filesDir;
    }

    private boolean isSecondaryPath(String filePath) {
        return !TextUtils.isEmpty(filePath) && filePath.startsWith(secondaryStore.toPath());
    }

    private FileDescImpl resolveEntry(String filePath) {
        final FileDirectory store = isPrimaryPath(filePath) ?
                primaryStore :
                secondaryStore;
        return store.fileOf(filePath);
    }

    private FileDirectory getSecondaryStore() {
        return secondaryStore;
    }

    private FileDirectory getPrimaryStore() {
        return primaryStore;
    }

    private long getJournalLength() {
        if (null != journal) {
            return journal.committedInfo.getTotalLength();
        }
        return 0L;
    }

    private long getCapacity() {
        return capacity;
    }

    private boolean isPersistent() {
        return persistent;
    }

    public final void onFileEvent(final FileEventListener.Event event, final String url) {
        if (null != journal) {
            journal.onFileEvent(event, url);
        }
    }

    public final void setOverflowPolicy(final FileFinder.FileDescOverflowPolicy policy) {
        if (null == policy) {
            return;
        }
        this.overflowPolicy = policy;
        // Capacity is copied once here. overflowIfNeeded does not use this copy and asks the
        // policy for maxCapacity each time.
        this.capacity = policy.maxCapacity();

        // Posts a job built from this manager and the policy to the scheduled worker.
        context.getComponent(SDKJobs.class)
                .newJob(new CallbackDispatcher(25, this, policy))
                .postTo(JobWorker.Type.Scheduled);
    }

    /**
     * 对特定路径的文件执行溢出检查
     */
    public final void overflowIfNeeded(final FileFinder.FileDescOverflowPolicy policy, final String path) {
        if (null == policy) {
            return;
        }
        // Only existing regular files are checked. Directories and missing paths return early.
        final File file = new File(path);
        if (!file.isFile()) {
            return;
        }

        // The store is chosen from the parent directory's path, and the entry is looked up by file
        // name.
        final FileDescImpl fileInfo = this.getStore(file.getParent()).fileOf(file.getName());
        final FileDataImpl fileData = fileInfo.loadFileData();
        final long journalSize = null == this.journal ? 0L : this.journal.committedInfo.getTotalLength();

        // 如果需要溢出
        final long actualCapacity = policy.maxCapacity() - journalSize;
        if (policy.hasOverflow(fileData, actualCapacity >= 0L ? actualCapacity : 0L)) {
            policy.overflow(fileData);
        }
    }

    /**
     * 检查文件溢出
     */
    public final void checkOverflow(final String path) {
        overflowIfNeeded(overflowPolicy, path);
    }

    public final boolean isLogDumpEnabled() {
        return context.getOptions().getBoolValue(FileFinder.Options.Attribute.LOG_DUMP);
    }

    public final boolean isPrimaryPath(final String path) {
        return !TextUtils.isEmpty(path) && path.startsWith(this.primaryStore.toPath());
    }

    public final FileDirectory getStore(final String path) {
        // An empty path, or one outside the primary store's path, resolves in secondaryStore.
        final FileDirectory store = isPrimaryPath(path) ? primaryStore : secondaryStore;
        return store.directoryOf(path);
    }
}
