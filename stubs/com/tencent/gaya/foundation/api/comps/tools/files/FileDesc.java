// Stand-in for the Tencent Map SDK's gaya foundation FileDesc (not served): a file or directory of the SDK's storage.
package com.tencent.gaya.foundation.api.comps.tools.files;

import java.io.File;

public interface FileDesc {
    String toPath();

    void delete();

    File getFile();

    FileData getFileData();

    FileDesc newFileDesc(boolean privateStorage);

    void registerFileEvent(FileEventListener listener);

    void unregisterFileEvent(FileEventListener listener);

    void setOverflow(FileFinder.FileDescOverflowPolicy policy);

    boolean isFile();

    boolean isDir();

    boolean isPrivate();

    FileDesc addFile(String path);

    FileDesc addPath(String path);

    boolean writeTo(byte[] data, boolean append);

    interface FileData {
        String id();

        long length();

        long createTime();

        long lastModifyTime();

        byte[] toBytes();
    }
}
