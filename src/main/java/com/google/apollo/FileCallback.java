package com.google.apollo;

import com.tencent.gaya.foundation.internal.FileIndexManager;
import com.tencent.gaya.framework.tools.Streams;

import java.io.File;

public final class FileCallback implements Streams.Callback {
    public final FileIndexManager listener;

    public FileCallback(FileIndexManager listener) { this.listener = listener; }

    @Override
    public void callback(Object obj) {
        File file = (File) obj;
        // Regular files go to addFileIndex. Anything else, including directories and missing paths,
        // goes to addDirectoryIndex.
        if (file.isFile()) {
            this.listener.addFileIndex(file.getAbsolutePath());
            return;
        }
        this.listener.addDirectoryIndex(file.getAbsolutePath());
    }
}
