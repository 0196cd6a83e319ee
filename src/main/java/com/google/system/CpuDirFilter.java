/*
 * Filters directory entries whose names look like CPU entries, with the pattern chosen by mode.
 */
package com.google.system;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

public final class CpuDirFilter implements FileFilter {
    public final int mode;
    public final Object tag;

    public CpuDirFilter(int mode, Object tag) {
        this.mode = mode;
        this.tag = tag;
    }

    @Override
    public final boolean accept(File file) {
        // Mode 0 accepts "cpu" followed by one or more digits, so "cpu12" passes. Any other mode
        // accepts exactly one digit, so "cpu7" passes and "cpu12" is rejected.
        switch(mode) {
            case 0:
                return Pattern.matches("cpu[0-9]+", file.getName());
            default:
                return Pattern.matches("cpu[0-9]", file.getName());
        }
    }
}
