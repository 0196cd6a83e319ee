/*
 * File filter that accepts a file only when its name starts with one of two fixed Tencent map SDK
 * prefixes.
 */
package com.google.mapsdk;

import java.io.File;
import java.io.FileFilter;

public final class MapFileFilter implements FileFilter {

    @Override
    public final boolean accept(File file) {
        // The prefix match is case-sensitive and looks only at the file name, not at the path or
        // at whether the file is a directory.
        return (file.getName().startsWith("com.tencent.tencentmap.mapsdk.maps.offlinemap") || file.getName().startsWith("Tencent_MapSDK_SUB_CONFIG"));
    }
}
