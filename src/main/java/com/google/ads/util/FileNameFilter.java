/*
 * FileFilter that passes each candidate file and the stored name to FileUtil.a and accepts the
 * file whenever that call returns true.
 */
package com.google.ads.util;

import com.tencent.gaya.framework.tools.FileUtil;

import java.io.File;
import java.io.FileFilter;

public final class FileNameFilter implements FileFilter {
    public final String name;
    public FileNameFilter(String name) {
        this.name = name;
    }
    @Override
    public final boolean accept(File pathname) {
        return FileUtil.a(pathname, name);
    }
}
