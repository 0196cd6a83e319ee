package com.google.apollo;

import com.tencent.gaya.foundation.api.comps.tools.files.FileEventListener;
import com.tencent.gaya.foundation.internal.ae;

public final class FileWatchListener extends FileEventListener {

    public FileWatchListener(ae owner) {
        this.owner = owner;
    }

    public final ae owner;

    @Override
    public void onCreated(String path) {
        // Overflow runs only if ae.a(owner) exists and reports hasOverflow for owner.a() against
        // its maxCapacity. onModify applies the same check.
        if (ae.a(this.owner) == null || !ae.a(this.owner).hasOverflow(this.owner.a(), ae.a(this.owner).maxCapacity())) {
            return;
        }
        ae.a(this.owner).overflow(this.owner.a());
    }

    @Override
    public void onDeleted(String path) {
        ae desc = this.owner;
        // Deletion hands this listener to ae.b(owner).a.
        ae.b(desc).a(this);
    }

    @Override
    public boolean onEvent(Event event, String path) {
        ae desc = this.owner;
        // Every event goes to ae.c(owner), when it is non-null, before default handling in super.
        if (ae.c(desc) != null) {
            ae desc2 = this.owner;
            ae.c(desc2).a(event, path);
        }
        return super.onEvent(event, path);
    }

    @Override
    public void onModify(String path) {
        if (ae.a(this.owner) == null || !ae.a(this.owner).hasOverflow(this.owner.a(), ae.a(this.owner).maxCapacity())) {
            return;
        }
        ae.a(this.owner).overflow(this.owner.a());
    }
}
