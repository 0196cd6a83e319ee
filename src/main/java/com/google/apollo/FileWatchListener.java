package com.google.apollo;

import com.tencent.gaya.foundation.api.comps.tools.files.FileEventListener;
import com.tencent.gaya.foundation.internal.FileDescImpl;

public final class FileWatchListener extends FileEventListener {

    public FileWatchListener(FileDescImpl owner) {
        this.owner = owner;
    }

    public final FileDescImpl owner;

    @Override
    public void onCreated(String path) {
        // Overflow runs only if the owner's overflow policy exists and reports hasOverflow for the
        // owner's data against its maxCapacity. onModify applies the same check.
        if (FileDescImpl.getOverflowPolicy(this.owner) == null || !FileDescImpl.getOverflowPolicy(this.owner).hasOverflow(this.owner.loadFileData(), FileDescImpl.getOverflowPolicy(this.owner).maxCapacity())) {
            return;
        }
        FileDescImpl.getOverflowPolicy(this.owner).overflow(this.owner.loadFileData());
    }

    @Override
    public void onDeleted(String path) {
        FileDescImpl desc = this.owner;
        // Deletion removes this listener from the owner's watcher.
        FileDescImpl.getWatcher(desc).removeListener(this);
    }

    @Override
    public boolean onEvent(Event event, String path) {
        FileDescImpl desc = this.owner;
        // Every event goes to the owning cache manager, when it is non-null, before default
        // handling in super.
        if (FileDescImpl.getOwner(desc) != null) {
            FileDescImpl desc2 = this.owner;
            FileDescImpl.getOwner(desc2).onFileEvent(event, path);
        }
        return super.onEvent(event, path);
    }

    @Override
    public void onModify(String path) {
        if (FileDescImpl.getOverflowPolicy(this.owner) == null || !FileDescImpl.getOverflowPolicy(this.owner).hasOverflow(this.owner.loadFileData(), FileDescImpl.getOverflowPolicy(this.owner).maxCapacity())) {
            return;
        }
        FileDescImpl.getOverflowPolicy(this.owner).overflow(this.owner.loadFileData());
    }
}
