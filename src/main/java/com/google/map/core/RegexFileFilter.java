/*
 * Accepts a file only when its whole name, not its path, matches the pattern: "a.*" accepts
 * "ab.txt" but not "xab.txt". The pattern is compiled again on every call.
 */
package com.google.map.core;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

public final class RegexFileFilter implements FileFilter
{
    public final String pattern;
    
    public RegexFileFilter(final String pattern) {
        super();
        this.pattern = pattern;
    }
    
    @Override
    public final boolean accept(final File file) {
        return Pattern.compile(this.pattern).matcher(file.getName()).matches();
    }
}
