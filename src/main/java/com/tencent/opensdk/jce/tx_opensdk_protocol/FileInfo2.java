/*
 * Describes one directory entry for a DirectoryInfo2's sub_files: its path, name, directory and
 * hidden flags, and a length that FileFinderProviderJNI takes from File.length.
 * FileFinderProviderJNI fills instances from java.io.File through the setters. writeTo and
 * readFrom move the five fields with indexes 0 through 4 in the same order, so changing an index
 * in one method means changing it in the other.
 */
package com.tencent.opensdk.jce.tx_opensdk_protocol;

import com.google.Z3.d;
import com.google.Z3.e;
import com.google.Z3.g;
import com.google.Z3.h;

public final class FileInfo2 extends g implements Cloneable {
    public String path = "";
    public String name = "";
    public boolean is_dir = false;
    public boolean is_hidden = false;
    /**
     * A long, so lengths above Integer.MAX_VALUE fit here, unlike the int file_size in
     * RequestBody2.
     */
    public long length = 0;

    public FileInfo2() {
    }

    public FileInfo2(String path, String name, boolean isDir, boolean isHidden, long length) {
        this.path = path;
        this.name = name;
        this.is_dir = isDir;
        this.is_hidden = isHidden;
        this.length = length;
    }

    @Override // com.google.Z3.g
    public String className() {
        return "tx_opensdk_protocol.FileInfo";
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ignored) {
            return null;
        }
    }

    @Override // com.google.Z3.g
    public void display(StringBuilder sb, int level) {
        // Writes each of the five fields with its name, in index order from path to length.
        com.google.R2.a_2 displayer = new com.google.R2.a_2(sb, level);
        displayer.h(this.path, "path");
        displayer.h(this.name, "name");
        displayer.j("is_dir", this.is_dir);
        displayer.j("is_hidden", this.is_hidden);
        displayer.e(this.length, "length");
    }

    @Override // com.google.Z3.g
    public void displaySimple(StringBuilder sb, int level) {
        // Writes the same five fields without names, passing true for each one except the final
        // length.
        com.google.R2.a_2 displayer = new com.google.R2.a_2(sb, level);
        displayer.u(this.path, true);
        displayer.u(this.name, true);
        displayer.y(this.is_dir, true);
        displayer.y(this.is_hidden, true);
        displayer.r(this.length, false);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        FileInfo2 fileInfo = (FileInfo2) obj;
        // Equality needs all five fields to match: path and name through h.d, the two flags by ==,
        // and length through h.c.
        return h.d(this.path, fileInfo.path) && h.d(this.name, fileInfo.name) && this.is_dir == fileInfo.is_dir && this.is_hidden == fileInfo.is_hidden && h.c(this.length, fileInfo.length);
    }

    public String fullClassName() {
        return "com.tencent.opensdk.jce.tx_opensdk_protocol.FileInfo";
    }

    public boolean getIs_dir() {
        return this.is_dir;
    }

    public boolean getIs_hidden() {
        return this.is_hidden;
    }

    public long getLength() {
        return this.length;
    }

    public String getName() {
        return this.name;
    }

    public String getPath() {
        return this.path;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Every call prints a stack trace and returns 0, so every FileInfo2 lands in the same hash
        // bucket.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // com.google.Z3.g
    public void readFrom(d input) {
        // The two strings at indexes 0 and 1 come from input.o with false as the second argument,
        // just as in DirectoryInfo2.
        this.path = input.o(0, false);
        this.name = input.o(1, false);
        this.is_dir = input.j(2, false);
        this.is_hidden = input.j(3, false);
        // Only the numeric read passes the field's current value along with its index; the flags
        // at indexes 2 and 3 are read without one.
        this.length = input.f(this.length, 4, false);
    }

    public void setIs_dir(boolean isDir) {
        this.is_dir = isDir;
    }

    public void setIs_hidden(boolean isHidden) {
        this.is_hidden = isHidden;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override // com.google.Z3.g
    public void writeTo(e output) {
        String path = this.path;
        // Strings are written only when non-null, but the flags and the length are always written,
        // so indexes 2, 3 and 4 appear in every output.
        if (path != null) {
            output.h(0, path);
        }
        String name = this.name;
        if (name != null) {
            output.h(1, name);
        }
        output.k(2, this.is_dir);
        output.k(3, this.is_hidden);
        output.f(4, this.length);
    }
}
