/*
 * Provides the SDK file-finder component. onCreated reads the storage options, builds a
 * FileCacheManager under a custom root or under the default one, applies any overflow policy, and
 * posts a migration start job. The directory getters return the primary or the secondary store
 * depending on the private-disk option, and asFileDesc picks the store that owns a path. Usage and
 * capacity come from the cache manager and its index. migrateFile checks its arguments and then
 * either posts a move job or notifies the listener directly.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.multitask.job.JobWorker;
import com.tencent.gaya.foundation.api.comps.tools.SDKFileFinder;
import com.tencent.gaya.foundation.api.comps.tools.files.FileDesc;
import com.tencent.gaya.foundation.api.comps.tools.files.FileFinder;
import com.tencent.gaya.foundation.api.comps.tools.files.FileSharePrefer;
import com.tencent.gaya.foundation.api.comps.tools.files.MigrationListener;
import com.tencent.gaya.framework.BizOptions;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.SDKOptions;
import com.tencent.gaya.framework.StatelessComponent;
import com.tencent.gaya.framework.annotation.SDKCompRefer;
import com.tencent.gaya.framework.tools.FileUtil;
import com.tencent.gaya.framework.tools.TextUtils;

import java.util.List;

@SDKCompRefer(
        interfaceCls = SDKFileFinder.class,
        optionsClasses = {
                FileFinderOptions.class
        }
)
public class FileFinderComponent extends StatelessComponent implements SDKFileFinder {

    private FileCacheManager storage;
    private MigrationJobRunner migrator;
    // Set in onCreated; when true, getSdkDirRoot returns primaryStore, and when false,
    // secondaryStore.
    private boolean usePrivateDisk;

    private static void appendEntryInternal(final List list, final String entry) {
    }

    public static void appendEntry(final List list, final String entry) {
        appendEntryInternal(list, entry);
    }

    @Override
    public FileSharePrefer getFileSharePrefer(String name) {
        // A new SharePreferFile is built on every call; nothing is cached here.
        return new SharePreferFile(mContext, name);
    }

    @Override
    public FileDesc getSdkDirRoot() {
        if (usePrivateDisk) {
            return storage.primaryStore;
        } else {
            return storage.secondaryStore;
        }
    }

    @Override
    public FileDesc getSdkDirData() {
        // Each subfolder getter passes a fixed name to addPath on whichever root is current.
        return getSdkDirRoot().addPath("Data");
    }

    @Override
    public FileDesc getSdkDirTemp() {
        return getSdkDirRoot().addPath("Temp");
    }

    @Override
    public FileDesc getSdkDirLog() {
        return getSdkDirRoot().addPath("Log");
    }

    @Override
    public FileDesc getSdkDirDownload() {
        return getSdkDirRoot().addPath("Download");
    }

    @Override
    public void onCreated(SDKContext context) {
        super.onCreated(context);
        final BizOptions biz = context.getOptions();

        String customRootDir = biz.getStringValue(SDKOptions.GlobalOptions.Attribute.CUSTOM_ROOT_DIR);
        // The directory name defaults to "sdk_" plus the biz id, so biz 7 gives "sdk_7".
        String dirName = biz.getStringValue(FileFinder.Options.Attribute.DIR_NAME, "sdk_" + context.getBizId());
        boolean usePrivateDisk = biz.getBoolValue(FileFinder.Options.Attribute.USE_PRIVATE_DISK);
        // Auto-indexing defaults to true when the option is absent.
        boolean autoIndexFiles = biz.getValue(FileFinder.Options.Attribute.AUTO_INDEX_FILES, boolean.class, true);
        FileFinder.FileDescOverflowPolicy overflowPolicy = biz.getValue(FileFinder.Options.Attribute.OVERFLOW_POLICY, FileFinder.FileDescOverflowPolicy.class);
        this.usePrivateDisk = usePrivateDisk;

        // A custom root is used only when it is non-empty and already exists on disk; otherwise
        // the constructor without a root is used.
        if (!TextUtils.isEmpty(customRootDir) && FileUtil.exists(customRootDir)) {
            this.storage = new FileCacheManager(context, customRootDir, dirName, autoIndexFiles);
        } else {
            this.storage = new FileCacheManager(context, dirName, autoIndexFiles);
        }

        // When no policy is configured, setOverflowPolicy is not called at all.
        if (null != overflowPolicy) {
            storage.setOverflowPolicy(overflowPolicy);
        }

        this.migrator = new MigrationJobRunner(context);

        // The start job is posted to the scheduled worker, so onCreated returns without waiting
        // for it.
        migrator.jobManager.newJob(new MigrationJobRunner.StartJob(migrator))
                .postTo(migrator.jobManager.get(JobWorker.Type.Scheduled));

    }

    @Override
    public FileDesc asDirectoryDesc(String dir) {
        return storage.getStore(dir);
    }

    @Override
    public FileDesc asFileDesc(String path) {
        FileCacheManager store = storage;
        FileDirectory need = store.secondaryStore;
        // Paths the manager treats as primary resolve in primaryStore; every other path, including
        // unrecognised ones, resolves in secondaryStore.
        if (store.isPrimaryPath(path)) {
            // 判断是否为 一级缓存
            need = store.primaryStore;
        }
        return need.fileOf(path);
    }

    @Override
    public long getCurrentUsage() {
        long currentUsage = 0;
        // Returns 0 when the manager has no index; otherwise returns the total length recorded in
        // the committed index, not the result of a new disk scan.
        if (null != storage.journal) {
            FileIndexManager journal = storage.journal;

            currentUsage = journal.committedInfo.getTotalLength();
        }

        return currentUsage;
    }

    @Override
    public long getMaxCapacity() {
        return storage.capacity;
    }

    // 迁移磁盘文件
    @Override
    public void migrateFile(final String DISK_INTERNAL, final String DISK_SDCARD , final MigrationListener listener) {
        // A null listener is replaced with a default one, so migrator.listener is non-null for
        // every notify below.
        final MigrationListener listener2 = (listener == null) ? new com.google.dispatch.ConversionDispatcher(28) : listener;
        migrator.listener = listener2;
        // An empty source or target notifies at once with a null first argument and posts no job.
        if (TextUtils.isEmpty(DISK_INTERNAL) || TextUtils.isEmpty(DISK_SDCARD)) {
            migrator.listener.migrationNotify(null, DISK_INTERNAL);
            return;
        } else if (com.google.A1.a_2.D(DISK_INTERNAL)) {
            final MigrationJobRunner migrationJobRunner = migrator;
            migrationJobRunner.jobManager.newJob(new MigrationJobRunner.MoveJob(migrationJobRunner, DISK_INTERNAL, DISK_SDCARD))
                    .postTo(migrationJobRunner.jobManager.get(JobWorker.Type.Scheduled));
            return;
        }
        migrator.listener.migrationNotify(null, DISK_INTERNAL);
    }

}
