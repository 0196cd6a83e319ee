/*
 * Exposes a FileDescImpl's file as FileDesc.FileData, reading size, modification time and content
 * from disk when asked and caching the last values read in fields. Identity comes from the
 * descriptor's path, so equals, hashCode and id agree. createTime runs lastModifyTime first, so
 * createdTime is adjusted before it is returned.
 */
package com.google.apollo;

import com.tencent.gaya.foundation.api.comps.tools.files.FileDesc;
import com.tencent.gaya.foundation.internal.FileDescImpl;
import com.tencent.gaya.framework.tools.FileUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.concurrent.TimeUnit;

public final class FileDataImpl implements FileDesc.FileData {

    public final FileDescImpl file;

    /**
     * It is only ever lowered to match modifiedTime, never raised.
     */
    public long createdTime;

    public long modifiedTime;

    public long size;

    public byte[] content;

    public FileDataImpl(FileDescImpl file) {
        this.file = file;
    }

    @Override
    public long length() {
        // The length is read from disk on every call; size only mirrors the latest read.
        long temp = this.file.getFile().length();
        if (temp != this.size) {
            this.size = temp;
        }
        return this.size;
    }

    @Override
    public long lastModifyTime() {
        try {
            File targetFile = new File(this.file.toPath());
            // A missing file returns 0 and leaves modifiedTime untouched, so the cached value is
            // kept for later calls.
            if (!targetFile.exists()) {
                return 0L;
            }
            // If this throws IOException, the previously cached modifiedTime is returned instead.
            BasicFileAttributes tempAttributes = Files.readAttributes(targetFile.toPath(), BasicFileAttributes.class);
            this.modifiedTime = tempAttributes.lastModifiedTime().to(TimeUnit.MILLISECONDS);
        } catch (IOException e2) {
        }
        // Keeps createdTime no greater than modifiedTime.
        if (this.modifiedTime < this.createdTime) {
            this.createdTime = this.modifiedTime;
        }
        return this.modifiedTime;
    }

    @Override
    public long createTime() {
        lastModifyTime();
        return this.createdTime;
    }

    @Override
    public byte[] toBytes() {
        // Without preloaded content, the bytes of a non-directory are read on each call and not
        // stored; a directory returns the content field, which may be null.
        if (this.content == null && !this.file.isDir()) {
            return FileUtil.toBytes(this.file.getFile());
        }
        return this.content;
    }

    @Override
    public String id() {
        return this.file.toPath();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two instances are equal when their descriptors report the same path, even if they wrap
        // different FileDescImpl objects.
        if (obj != null && getClass() == obj.getClass()) {
            return id().equals(((FileDataImpl) obj).id());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return id().hashCode();
    }
}
