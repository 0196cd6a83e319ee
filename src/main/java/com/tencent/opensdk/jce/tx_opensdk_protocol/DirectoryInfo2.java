/*
 * Holds one directory listing, made of a path, a name and a list of FileInfo2 entries, as a
 * subclass of g; it is filled either by FileFinderProviderJNI or by readFrom. writeTo and readFrom
 * use the same index for each field (0 path, 1 name, 2 sub_files), so those numbers must change
 * together in both methods. className and fullClassName return fixed names that differ from the
 * Java class name DirectoryInfo2.
 */
package com.tencent.opensdk.jce.tx_opensdk_protocol;

import com.google.Z3.d;
import com.google.Z3.e;
import com.google.Z3.g;
import com.google.Z3.h;

import java.util.ArrayList;

public final class DirectoryInfo2 extends g implements Cloneable {
    public String path = "";
    public String name = "";
    /**
     * Starts as null, unlike the two strings, so an instance from the no-argument constructor
     * writes no index 2 until setSub_files is called.
     */
    public ArrayList<FileInfo2> sub_files = null;

    public DirectoryInfo2() {
    }

    public DirectoryInfo2(String path, String name, ArrayList<FileInfo2> subFiles) {
        this.path = path;
        this.name = name;
        this.sub_files = subFiles;
    }

    @Override // com.google.Z3.g
    public String className() {
        return "tx_opensdk_protocol.DirectoryInfo";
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
        com.google.R2.a_2 displayer = new com.google.R2.a_2(sb, level);
        displayer.h(this.path, "path");
        displayer.h(this.name, "name");
        displayer.m(this.sub_files, "sub_files");
    }

    @Override // com.google.Z3.g
    public void displaySimple(StringBuilder sb, int level) {
        com.google.R2.a_2 displayer = new com.google.R2.a_2(sb, level);
        // Writes the same three fields as display but without their names, passing true for every
        // field except the last.
        displayer.u(this.path, true);
        displayer.u(this.name, true);
        displayer.v(this.sub_files, false);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        DirectoryInfo2 directoryInfo = (DirectoryInfo2) obj;
        // Two listings are equal only when h.d returns true for each of path, name and sub_files.
        return h.d(this.path, directoryInfo.path) && h.d(this.name, directoryInfo.name) && h.d(this.sub_files, directoryInfo.sub_files);
    }

    public String fullClassName() {
        return "com.tencent.opensdk.jce.tx_opensdk_protocol.DirectoryInfo";
    }

    public String getName() {
        return this.name;
    }

    public String getPath() {
        return this.path;
    }

    public ArrayList<FileInfo2> getSub_files() {
        return this.sub_files;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Every call prints a stack trace and returns 0, so all instances have the same hash value
        // in hash-based collections.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // com.google.Z3.g
    public void readFrom(d input) {
        this.path = input.o(0, false);
        this.name = input.o(1, false);
        // The read passes cache_sub_files along with index 2, and the raw cast to ArrayList is
        // unchecked, so the element type rests on what input.h returns.
        this.sub_files = (ArrayList) input.h(2, cache_sub_files, false);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSub_files(ArrayList<FileInfo2> subFiles) {
        this.sub_files = subFiles;
    }

    @Override // com.google.Z3.g
    public void writeTo(e output) {
        // A null string is skipped rather than written, so a null path or name leaves index 0 or 1
        // absent from the output.
        String path = this.path;
        if (path != null) {
            output.h(0, path);
        }
        String name = this.name;
        if (name != null) {
            output.h(1, name);
        }
        ArrayList<FileInfo2> subFiles = this.sub_files;
        if (subFiles != null) {
            output.i(2, subFiles);
        }
    }

    /**
     * Built once when the class loads, holding a single default FileInfo2, and shared by every
     * readFrom call of every instance.
     */
    static ArrayList<FileInfo2> cache_sub_files;

    static {
        ArrayList<FileInfo2> defaultSubFiles = new ArrayList<>();
        cache_sub_files = defaultSubFiles;
        defaultSubFiles.add(new FileInfo2());
    }
}
