// Stand-in for the APK Expansion zip library's ZipResourceFile (bundled with the Cocos engine, not
// served): it opens the expansion .obb zip files it is given, the main file first, then patches.
package com.google.expansion;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

public class ExpansionFile {
    public final List<ZipFile> files = new ArrayList<>();

    public ExpansionFile(String path) throws IOException {
        a(path);
    }

    /** Adds a patch file after the files opened so far. */
    public void a(String path) throws IOException {
        files.add(new ZipFile(path));
    }
}
