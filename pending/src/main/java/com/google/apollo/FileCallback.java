package com.google.apollo;

import com.tencent.gaya.foundation.internal.aa;
import com.tencent.gaya.framework.tools.Streams;

import java.io.File;

public final class FileCallback implements Streams.Callback {
    public final aa listener;

    public FileCallback(aa listener) { this.listener = listener; }

    @Override
    public void callback(Object obj) {
        File file = (File) obj;
        // Regular files go to d. Anything else, including directories and missing paths, goes to
        // c.
        if (file.isFile()) {
            this.listener.d(file.getAbsolutePath());
            return;
        }
        this.listener.c(file.getAbsolutePath());
    }
}
