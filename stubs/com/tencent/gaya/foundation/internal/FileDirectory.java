// Stand-in for the Tencent Map SDK's gaya-internal directory descriptor (not served; obfuscated x,
// the callers name it FileDirectory): a directory of the SDK's storage, as FileDescImpl is a file.
// It hands out its child files and directories, keeps those it has seen by path, and watches
// itself through a DirectoryWatcher2.
package com.tencent.gaya.foundation.internal;

import com.google.apollo.FileDataImpl2;
import com.tencent.gaya.foundation.api.comps.tools.files.FileDesc;
import com.tencent.gaya.foundation.api.comps.tools.files.FileEventListener;
import com.tencent.gaya.foundation.api.comps.tools.files.FileFinder;
import com.tencent.gaya.framework.tools.FileUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class FileDirectory implements FileDesc {
    private final FileCacheManager owner;
    private final File privateRoot, publicRoot;
    private final String name;
    private final boolean privateStorage;
    private final File file;
    private final Map<String, FileDesc> fileMap = new HashMap<>();
    private final DirectoryWatcher2 watcher;
    private final FileEventListener fileListener = new FileWatchListener(this);
    private boolean listening;
    private FileFinder.FileDescOverflowPolicy overflowPolicy;
    private FileDataImpl2 directoryData;

    /** As in FileDescImpl, privateStorage places the directory under publicRoot, else under privateRoot. */
    public FileDirectory(FileCacheManager owner, File privateRoot, File publicRoot, String name, boolean privateStorage) {
        this.owner = owner;
        this.privateRoot = privateRoot;
        this.publicRoot = publicRoot;
        this.name = name;
        this.privateStorage = privateStorage;
        this.file = new File(privateStorage ? publicRoot : privateRoot, name);
        this.watcher = new DirectoryWatcher2(toPath());
    }

    /** The cache manager the directory belongs to. */
    public static FileCacheManager getIndexListener(FileDirectory dir) {
        return dir.owner;
    }

    /** The overflow policy set on this directory. */
    public static FileFinder.FileDescOverflowPolicy getCurrentPath(FileDirectory dir) {
        return dir.overflowPolicy;
    }

    /** The children seen so far, by absolute path. */
    public static Map<String, FileDesc> getFileMap(FileDirectory dir) {
        return dir.fileMap;
    }

    /** The directory on disk, created or not. */
    public static File getOriginFile(FileDirectory dir) {
        return dir.file;
    }

    /** A path under this directory (or a name) relative to it; "" for the directory itself. */
    private String relative(String path) {
        String own = toPath();
        if (path.equals(own)) return "";
        if (path.startsWith(own + File.separator)) path = path.substring(own.length() + 1);
        return path;
    }

    private String childName(String relative) {
        return name.isEmpty() ? relative : name + File.separator + relative;
    }

    public FileDescImpl fileOf(String path) {
        String childPath = new File(file, relative(path)).getAbsolutePath();
        FileDesc known = fileMap.get(childPath);
        if (known instanceof FileDescImpl) return (FileDescImpl) known;
        FileDescImpl child = new FileDescImpl(owner, privateRoot, publicRoot, childName(relative(path)), privateStorage);
        fileMap.put(childPath, child);
        return child;
    }

    public FileDirectory directoryOf(String path) {
        String relative = relative(path);
        if (relative.isEmpty()) return this;
        String childPath = new File(file, relative).getAbsolutePath();
        FileDesc known = fileMap.get(childPath);
        if (known instanceof FileDirectory) return (FileDirectory) known;
        FileDirectory child = new FileDirectory(owner, privateRoot, publicRoot, childName(relative), privateStorage);
        child.overflowPolicy = overflowPolicy;
        fileMap.put(childPath, child);
        return child;
    }

    public FileDirectory addDirectory(String name) {
        return directoryOf(name);
    }

    /** The entries on disk right below this directory. */
    public FileDesc[] listFiles() {
        File[] children = FileUtil.findFiles(file, null);
        FileDesc[] descs = new FileDesc[children.length];
        for (int i = 0; i < children.length; i++) {
            descs[i] = children[i].isDirectory() ? directoryOf(children[i].getName()) : fileOf(children[i].getName());
        }
        return descs;
    }

    public FileDataImpl2 loadDirectoryData() {
        if (directoryData == null) {
            directoryData = new FileDataImpl2(this);
            directoryData.cachedCreateTime = System.currentTimeMillis();
        }
        return directoryData;
    }

    @Override
    public String toPath() {
        return file.getAbsolutePath();
    }

    @Override
    public void delete() {
        FileUtil.delete(file);
        fileMap.clear();
    }

    /** Creates the directory when missing; the first call also starts listening to it. */
    @Override
    public File getFile() {
        if (!file.exists()) {
            FileUtil.createDir(file);
        }
        if (!listening) {
            listening = true;
            registerFileEvent(fileListener);
        }
        return file;
    }

    @Override
    public FileData getFileData() {
        return loadDirectoryData();
    }

    @Override
    public FileDesc newFileDesc(boolean privateStorage) {
        FileDirectory dir = privateStorage == this.privateStorage ? this
                : new FileDirectory(owner, privateRoot, publicRoot, name, privateStorage);
        dir.getFile();
        return dir;
    }

    @Override
    public void registerFileEvent(FileEventListener listener) {
        if (listener != null) watcher.addListener(listener);
    }

    @Override
    public void unregisterFileEvent(FileEventListener listener) {
        if (listener != null) watcher.removeListener(listener);
    }

    /** The policy holds for this directory and everything now below it. */
    @Override
    public void setOverflow(FileFinder.FileDescOverflowPolicy policy) {
        this.overflowPolicy = policy;
        for (FileDesc child : listFiles()) {
            child.setOverflow(policy);
        }
    }

    @Override
    public boolean isFile() {
        return false;
    }

    @Override
    public boolean isDir() {
        return true;
    }

    @Override
    public boolean isPrivate() {
        return privateStorage;
    }

    @Override
    public FileDesc addFile(String path) {
        return fileOf(path);
    }

    @Override
    public FileDesc addPath(String path) {
        return directoryOf(path);
    }

    /** A directory holds no bytes of its own. */
    @Override
    public boolean writeTo(byte[] data, boolean append) {
        return false;
    }

    @Override
    public String toString() {
        return toPath();
    }
}
