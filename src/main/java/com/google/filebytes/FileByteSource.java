/*
 * Wraps a File with a size given by the caller and implements jj's methods from that size alone:
 * a() reports it, b() returns a new zero-filled array of that length, and the file itself is never
 * read.
 */
package com.google.filebytes;

import com.tencent.mapsdk.internal.jj;

import java.io.File;

public final class FileByteSource extends jj {
    public final File file;
    public final int size;

    @Override
    public final int a() {
        return this.size;
    }

    @Override
    public final void a(byte[] bArr) {
    }

    @Override
    public final byte[] b() {
        return new byte[this.size];
    }

    @Override
    public final String toString() {
        return this.file.getName() + ',' + this.size;
    }

    public FileByteSource(File file, int i) {
        this.file = file;
        this.size = i;
    }
}
