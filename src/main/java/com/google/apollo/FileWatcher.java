package com.google.apollo;

import android.os.FileObserver;

import com.tencent.gaya.foundation.internal.DirectoryWatcher2;
import com.tencent.gaya.framework.tools.TextUtils;

import java.io.File;

/**
 * Watches one directory for a DirectoryWatcher2 and hands its events on with the full path.
 */
@SuppressWarnings("deprecation")
public final class FileWatcher extends FileObserver {
    private final DirectoryWatcher2 parent;
    private final String path;

    public FileWatcher(DirectoryWatcher2 parent, String path) {
        super(path);
        this.parent = parent;
        this.path = path;
    }

    @Override
    public void onEvent(int event, String path) {
        parent.onEvent(event, TextUtils.isEmpty(path) ? this.path : this.path + File.separator + path);
    }
}
