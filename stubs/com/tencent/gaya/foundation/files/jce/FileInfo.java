// Stand-in for the Tencent Map SDK's gaya foundation JCE struct FileInfo (not served): one indexed
// file or directory.
package com.tencent.gaya.foundation.files.jce;

public final class FileInfo {
    public String path = "";
    public long length;
    public long createTime;
    public long modifyTime;
}
