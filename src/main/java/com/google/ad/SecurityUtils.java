package com.google.ad;

import java.io.File;

public final class SecurityUtils {
    /**
     * Deletes the file; true when it is gone.
     */
    public static boolean h(File file) {
        return file.delete();
    }
}
