/*
 * Supplies file metadata for a FileDirectory. Identity comes from the directory's path, timestamps
 * come from the attributes of its origin file, and length sums the lengths of its listed entries.
 * createTime relies on lastModifyTime to refresh the cached fields, so the timestamp fields only
 * hold real values after one of those two methods has run.
 */
package com.google.apollo;

import com.tencent.gaya.foundation.api.comps.tools.files.FileDesc;
import com.tencent.gaya.foundation.internal.FileDirectory;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.concurrent.TimeUnit;

/**
 * 文件的数据实现类
 */
public final class FileDataImpl2 implements FileDesc.FileData {

    public final FileDirectory file;

    /**
     * Recomputed from scratch on each length() call.
     */
    public long cachedLength;
    /**
     * Lowered by lastModifyTime whenever a nonzero modification time is earlier than it.
     */
    public long cachedCreateTime;
    public long lastModified;

    public FileDataImpl2(FileDirectory file) {
        this.file = file;
    }

    @Override
    public final long createTime() {
        // Called only to refresh cachedCreateTime; its return value is discarded.
        lastModifyTime();
        return cachedCreateTime;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FileDataImpl2 fileData = (FileDataImpl2) o;
        // Two instances are equal when their directories give the same path string, and hashCode
        // uses the same key.
        return id().equals(fileData.id());
    }

    @Override
    public final int hashCode() {
        return id().hashCode();
    }

    @Override
    public final String id() {
        return file.toPath();
    }

    @Override
    public final long lastModifyTime() {
        File origin = FileDirectory.getOriginFile(file);
        if (origin != null && origin.exists()) {

            try {
                Path originPath = origin.toPath();
                BasicFileAttributes basicFileAttributes = Files.readAttributes(originPath, BasicFileAttributes.class);
                // If reading the attributes throws IOException, lastModified keeps its previous
                // value, which is 0 on the first call.
                lastModified = basicFileAttributes.lastModifiedTime().to(TimeUnit.MILLISECONDS);
            } catch (IOException ignore) {
            }

            // A zero time means no attributes were ever read, so it must not overwrite the
            // creation time.
            if (lastModified != 0 && lastModified < cachedCreateTime) {
                cachedCreateTime = lastModified;
            }
        }
        // Returns the last time read successfully, or 0 when the origin file is missing and
        // nothing was read before.
        return lastModified;
    }

    @Override
    public final long length() {
        // Reset first so that repeated calls do not add up. For example, entries of 10 and 20
        // bytes give 30.
        cachedLength = 0;
        FileDesc[] fileList = file.listFiles();
        for (FileDesc desc : fileList) {
            cachedLength += desc.getFileData().length();
        }
        return cachedLength;
    }

    @Override
    public final byte[] toBytes() {
        return null;
    }
}
