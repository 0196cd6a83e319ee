// Stand-in for the Tencent Map SDK's gaya foundation JCE struct DirectoryInfo (not served): an
// indexed directory with its direct children.
package com.tencent.gaya.foundation.files.jce;

import java.util.ArrayList;

public final class DirectoryInfo {
    public FileInfo info;
    public ArrayList<FileInfo> subfiles;
    public ArrayList<DirectoryInfo> subDirs;
    public long fileCount;
    public long dirCount;
    public long totalLength;
}
