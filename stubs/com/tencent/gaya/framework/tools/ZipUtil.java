// Stand-in for the Tencent Map SDK's gaya framework ZipUtil (not served).
package com.tencent.gaya.framework.tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ZipUtil {
    private ZipUtil() {
    }

    /** Zips the files into dir/&lt;name&gt;.zip, each entry under its own file name. */
    public static boolean zipFiles(File[] files, File dir, String name) {
        ZipOutputStream zip = null;
        try {
            zip = new ZipOutputStream(new FileOutputStream(new File(dir, name + ".zip")));
            byte[] buffer = new byte[8192];
            for (File file : files) {
                if (file == null || !file.isFile()) continue;
                zip.putNextEntry(new ZipEntry(file.getName()));
                FileInputStream in = new FileInputStream(file);
                try {
                    int read;
                    while ((read = in.read(buffer)) != -1) zip.write(buffer, 0, read);
                } finally {
                    in.close();
                }
                zip.closeEntry();
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            Streams.safeClose(zip);
        }
    }
}
