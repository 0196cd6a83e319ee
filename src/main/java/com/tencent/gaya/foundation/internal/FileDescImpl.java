/*
 * Describes one file that lives under either a private root or a public root, and caches a File
 * and a FileDataImpl for it. The constructor builds the FileDataImpl and a DirectoryWatcher for
 * the resolved path. getFile and newFileDesc create the file on disk, register the built-in watch
 * listener and stamp the creation time. writeTo writes or appends bytes and updates the size, a
 * small in-memory copy of the content and the modified time; it refuses to write while the busy
 * flag is set by delete or setOverflow. Equality and hashCode come from the file data, not from
 * the path.
 */
package com.tencent.gaya.foundation.internal;

import androidx.annotation.NonNull;

import com.google.apollo.FileDataImpl;

import com.tencent.gaya.foundation.api.comps.tools.files.FileDesc;
import com.tencent.gaya.foundation.api.comps.tools.files.FileEventListener;
import com.tencent.gaya.foundation.api.comps.tools.files.FileFinder;
import com.tencent.gaya.framework.tools.FileUtil;
import com.tencent.gaya.framework.tools.Streams;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FileDescImpl implements FileDesc {

    public static FileCacheManager getOwner(FileDescImpl file) {
        return file.owner;
    }

    public static DirectoryWatcher getWatcher(FileDescImpl file) {
        return file.watcher;
    }

    public static FileFinder.FileDescOverflowPolicy getOverflowPolicy(FileDescImpl file) {
        return file.overflowPolicy;
    }

    private final FileCacheManager owner;
    private final File privateRoot, publicRoot;
    private final String name;
    /**
     * Selects the root: toPath and newFileDesc use publicRoot when this flag is true and
     * privateRoot when it is false.
     */
    private final boolean privateStorage;
    /**
     * Set during delete and during overflow handling; writeTo returns false while it is set.
     */
    private final AtomicBoolean busy = new AtomicBoolean();

    /**
     * Filled lazily through newFileDesc and cleared by resetCache after a delete.
     */
    private File file;
    private FileDataImpl fileData;
    private final FileEventListener fileListener = new com.google.apollo.FileWatchListener(this);
    private DirectoryWatcher watcher;

    private FileFinder.FileDescOverflowPolicy overflowPolicy;

    private void resetCache() {
        this.file = null;
        this.fileData = null;
    }

    private void clearBusy() {
        this.busy.set(false);
    }

    private FileDescImpl(final File privateRoot , final File publicRoot , final String name) {
        this(privateRoot, publicRoot, name, false);
    }

    private FileDescImpl(final File privateRoot , final File publicRoot , final String name , final boolean privateStorage) {
        // Descriptors built this way have a null owner; newFileDesc uses this constructor when it
        // switches storage.
        this(null, privateRoot, publicRoot, name, privateStorage);
    }

    public FileDescImpl(final FileCacheManager owner, final File privateRoot , final File publicRoot ,
                 final String name , final boolean privateStorage) {
        this.owner = owner;
        this.privateRoot = privateRoot;
        this.publicRoot = publicRoot;
        this.name = name;
        this.privateStorage = privateStorage;
        this.fileData = new FileDataImpl(this);
        // The watcher is built here, but watching only starts when the first listener is
        // registered.
        this.watcher = new DirectoryWatcher(this.toPath());
    }

    @Override
    public String toPath() {
        return new File(privateStorage ? publicRoot : privateRoot, name).getAbsolutePath();
    }

    public FileDataImpl loadFileData() {
        if (fileData == null) {
            fileData = new FileDataImpl(this);
        }
        return fileData;
    }

    @Override
    public synchronized void delete() {
        markBusy();

        FileUtil.delete(this.getFile());

        clearBusy();

        // Clearing the cache means the next getFile recreates the file through newFileDesc, and
        // the next loadFileData builds new data.
        this.resetCache();

    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other == null || FileDescImpl.class != other.getClass()) {
            return false;
        }

        FileDescImpl fd = (FileDescImpl) other;

        return loadFileData().equals(fd.loadFileData());

    }

    @Override
    public File getFile() {
        // Passing this instance's own storage flag keeps newFileDesc working on this same
        // instance, so it fills file here and also creates the file on disk.
        if (file == null) {
            newFileDesc(privateStorage);
        }
        return file;
    }

    @Override
    public FileData getFileData() {

        return this.loadFileData();

    }

    @Override
    public int hashCode() {
        return loadFileData().hashCode();
    }

    public void markBusy() {
        busy.set(true);
    }

    @Override
    public FileDesc newFileDesc(boolean privateStorage) {

        FileDescImpl fd = this;

        // Runs at most once: the new descriptor is built with the requested flag, so the condition
        // is false on the next check.
        while (fd.privateStorage != privateStorage) {
            fd = new FileDescImpl(
                    fd.privateRoot,
                    fd.publicRoot,
                    fd.name,
                    privateStorage
            );
        }

        File target = null;

        // Uses publicRoot when the flag is true, the same choice as toPath. This instance's roots
        // and name are used, and they equal fd's.
        if (privateStorage) {
            target = new File(publicRoot, name);
        } else {
            target = new File(privateRoot, name);
        }

        fd.file = target;

        FileUtil.createFile(target);
        // Registers the internal FileWatchListener; through registerFileEvent, the first
        // registration starts fd's watcher.
        fd.registerFileEvent(fd.fileListener);

        FileDataImpl data = fd.loadFileData();
        // The times are stamped only while createdTime is still 0, so an existing value survives
        // repeated calls.
        if (data.createdTime == 0) {
            data.createdTime = System.currentTimeMillis();
            data.modifiedTime = data.createdTime;
        }

        return fd;

    }

    @Override
    public void registerFileEvent(FileEventListener li) {
        if (li != null) {
            if (watcher != null) {

                // Registers directly on the watcher's observer set and starts it on the first
                // listener, the same rule as DirectoryWatcher.addListener.
                watcher.listeners.register(li);
                if (watcher.listeners.size() == 1) {
                    watcher.startWatching();
                }

            }
        }
    }

    @Override
    public synchronized void setOverflow(FileFinder.FileDescOverflowPolicy policy) {
        this.overflowPolicy = policy;
        if (policy != null) {
            long max = policy.maxCapacity();
            // check and overflow
            FileDataImpl fdi = this.loadFileData();
            // The remaining room is capacity minus current length. For example, max 1000 and
            // length 1200 give -200, which triggers overflow even if hasOverflow returns false.
            long leftLength = max - fdi.length();
            if (policy.hasOverflow(fdi, ((leftLength))) || leftLength < 0) {
                markBusy();
                // onOverFlow receives a one-element list before overflow acts on the same data;
                // busy stays set until both return.
                policy.onOverFlow(Collections.singletonList(fdi));
                policy.overflow(fdi);

                clearBusy();
            }
        }
    }

    @Override
    public boolean isFile() {
        return true;
    }

    @Override
    public boolean isDir() {
        return false;
    }

    @Override
    public boolean isPrivate() {
        return privateStorage;
    }

    /**
     * A file has no children, so addFile and addPath ignore the argument and return this
     * descriptor.
     */
    @Override
    public FileDesc addFile(String path) {
        return this;
    }

    @Override
    public FileDesc addPath(String path) {
        return this;
    }

    @Override
    public synchronized boolean writeTo(byte[] data, boolean append) {
        // Returns false at once while busy, without touching the disk.
        if (busy.get()) return false;

        int write = 0;

        if (append) {

            FileDataImpl fi = loadFileData();
            // A null array or a failed write leaves size, content and time unchanged. An empty
            // array can be written but still returns false, because write stays 0.
            if (data != null && FileUtil.writeContinue(fi.file.getFile(), data)) {
                fi.size += data.length;

                // Bytes are mirrored into content only while size stays at or under 10240. For
                // example, two appends of 6000 bring size to 12000 and drop content to null.
                if (fi.size <= 10240) {
                    fi.content = Streams.mergeArray(fi.content, data);
                } else {

                    fi.content = null;

                }

                fi.modifiedTime = System.currentTimeMillis();

                write = data.length;
            }

        } else {

            FileDataImpl fi = loadFileData();
            if (data != null && FileUtil.write(fi.file.getFile(), data)) {
                // Overwriting replaces size instead of adding to it, and content is rebuilt from
                // this data alone, up to 10240 bytes.
                fi.size = data.length;

                if (fi.size <= 10240) {
                    fi.content = Streams.mergeArray(null, data);
                } else {

                    fi.content = null;

                }

                fi.modifiedTime = System.currentTimeMillis();

                write = data.length;
            }
        }

        return write != 0;

    }

    @NonNull
    @Override
    public String toString() {
        return toPath();
    }

    @Override
    public void unregisterFileEvent(FileEventListener li) {
        if (li != null) {
            if (null != this.watcher) {
                // Removal goes through removeListener, which stops the watcher once no listeners
                // remain.
                this.watcher.removeListener(li);
            }
        }
    }

}
