// Stand-in for the Tencent Map SDK's gaya foundation JCE struct DiskInfo (not served): the file index
// of a storage root, counts and total length with the indexed files and directories by path.
// Reading and writing go through the JCE streams (com.google.Z3).
package com.tencent.gaya.foundation.files.jce;

import com.google.Z3.d;
import com.google.Z3.e;
import com.google.Z3.g;

import java.util.HashMap;
import java.util.Map;

public final class DiskInfo extends g {
    public long dirCount;
    public long fileCount;
    public long totalLength;
    public Map<String, FileInfo> subfiles;
    public Map<String, DirectoryInfo> subDirs;

    private static final Map<String, FileInfo> cache_subfiles = new HashMap<>();
    private static final Map<String, DirectoryInfo> cache_subDirs = new HashMap<>();

    static {
        cache_subfiles.put("", new FileInfo());
        cache_subDirs.put("", new DirectoryInfo());
    }

    public DiskInfo(long dirCount, long fileCount, long totalLength, Map<String, FileInfo> subfiles,
                    Map<String, DirectoryInfo> subDirs) {
        this.dirCount = dirCount;
        this.fileCount = fileCount;
        this.totalLength = totalLength;
        this.subfiles = subfiles;
        this.subDirs = subDirs;
    }

    public long getDirCount() {
        return dirCount;
    }

    public long getFileCount() {
        return fileCount;
    }

    public long getTotalLength() {
        return totalLength;
    }

    @Override
    public String className() {
        return "files.jce.DiskInfo";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        com.google.R2.a_2 displayer = new com.google.R2.a_2(sb, level);
        displayer.e(dirCount, "dirCount");
        displayer.e(fileCount, "fileCount");
        displayer.e(totalLength, "totalLength");
        displayer.i("subfiles", subfiles);
        displayer.i("subDirs", subDirs);
    }

    @Override
    public void displaySimple(StringBuilder sb, int level) {
        com.google.R2.a_2 displayer = new com.google.R2.a_2(sb, level);
        displayer.r(dirCount, true);
        displayer.r(fileCount, true);
        displayer.r(totalLength, true);
        displayer.w(subfiles, true);
        displayer.w(subDirs, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void readFrom(d input) {
        dirCount = input.f(dirCount, 0, false);
        fileCount = input.f(fileCount, 1, false);
        totalLength = input.f(totalLength, 2, false);
        subfiles = (Map<String, FileInfo>) input.h(3, cache_subfiles, false);
        subDirs = (Map<String, DirectoryInfo>) input.h(4, cache_subDirs, false);
    }

    @Override
    public void writeTo(e output) {
        output.f(0, dirCount);
        output.f(1, fileCount);
        output.f(2, totalLength);
        if (subfiles != null) output.j(3, subfiles);
        if (subDirs != null) output.j(4, subDirs);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        displaySimple(sb, 0);
        return sb.toString();
    }
}
