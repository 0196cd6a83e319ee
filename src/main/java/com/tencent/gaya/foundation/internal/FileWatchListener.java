/*
 * Adapts file system events for a FileDirectory. A creation adds the file or directory name to it,
 * a deletion removes the path from its file map, and every event is first forwarded to the
 * directory's index listener when one is set. On create and modify, the index listener's
 * overflowIfNeeded gets the current path and the target. This is skipped when the current path is
 * null or is the same object as the listener's overflowPolicy.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.tools.files.FileEventListener;

import java.io.File;

public final class FileWatchListener extends FileEventListener {

    public final FileDirectory watcher;

    public FileWatchListener(FileDirectory watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onCreated(String target) {
        File file = new File(target);
        // Decided by File.isFile, so a path that no longer exists at this moment is recorded as a
        // directory.
        boolean isFile = file.isFile();
        FileDirectory watcher = this.watcher;
        String name = file.getName();
        if (isFile) {
            watcher.addFile(name);
        } else {
            watcher.addDirectory(name);
        }
        if (FileDirectory.getIndexListener(watcher) != null &&
                    FileDirectory.getCurrentPath(watcher) != null &&
                        FileDirectory.getCurrentPath(watcher) !=
                            FileDirectory.getIndexListener(watcher).overflowPolicy
            ) {
            FileDirectory.getIndexListener(watcher).overflowIfNeeded(
                    FileDirectory.getCurrentPath(watcher),
                    target
            );
        }
    }

    @Override
    public void onDeleted(String target) {
        super.onDeleted(target);
        FileDirectory.getFileMap(watcher).remove(target);
    }

    @Override
    public boolean onEvent(FileEventListener.Event event, String target) {
        FileDirectory watcher = this.watcher;
        // The index listener sees the raw event before super.onEvent handles it and supplies the
        // return value.
        if (FileDirectory.getIndexListener(watcher) != null) {
            FileDirectory.getIndexListener(watcher).onFileEvent(event, target);
        }
        return super.onEvent(event, target);
    }

    @Override
    public void onModify(String target) {
        FileDirectory watcher = this.watcher;
        if (FileDirectory.getIndexListener(watcher) != null &&
                FileDirectory.getCurrentPath(watcher) != null &&
                FileDirectory.getCurrentPath(watcher) !=
                        FileDirectory.getIndexListener(watcher).overflowPolicy
                ) {
            FileDirectory.getIndexListener(watcher).overflowIfNeeded(
                    FileDirectory.getCurrentPath(watcher),
                    target
            );
        }
    }

}
