package com.google.deviceid;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files by last-modified time: order 1 newest first (ReflowUtil.cleanDirectory keeps the
 * head of the list and deletes the rest), any other order oldest first.
 */
public final class FileOrderComparator implements Comparator<File> {
    private final int order;

    public FileOrderComparator(int order) {
        this.order = order;
    }

    @Override
    public int compare(File a, File b) {
        int oldestFirst = Long.compare(a.lastModified(), b.lastModified());
        return order == 1 ? -oldestFirst : oldestFirst;
    }
}
