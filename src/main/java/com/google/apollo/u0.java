package com.google.apollo;

import com.tencent.gaya.foundation.api.comps.tools.files.FileEventListener;
import com.tencent.gaya.foundation.internal.DirectoryWatcher2;

import java.io.File;

/**
 * A DirectoryWatcher2's own listener: a directory created below it gets a watcher of its own.
 */
public final class u0 extends FileEventListener {
    private final DirectoryWatcher2 watcher;

    public u0(DirectoryWatcher2 watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onCreated(String path) {
        if (new File(path).isDirectory()) {
            FileWatcher child = new FileWatcher(watcher, path);
            DirectoryWatcher2.getChildWatchers(watcher).register(child);
            child.startWatching();
        }
    }
}
