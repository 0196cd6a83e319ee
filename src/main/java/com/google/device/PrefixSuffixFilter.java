/*
 * FilenameFilter that accepts names starting with prefix and ending with suffix. It ignores the
 * directory and rejects a null name.
 */
package com.google.device;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixSuffixFilter implements FilenameFilter {
	public final String prefix;
	public final String suffix;

	public PrefixSuffixFilter(String prefix, String suffix) {
		this.prefix = prefix;
		this.suffix = suffix;
	}

	@Override
	public boolean accept(File dir, String filename) {
		if (filename == null) {
			return false;
		}
		boolean flag = false;
		// Both tests apply to the same name, so with prefix "a" and suffix "a" the one-character
		// name "a" passes.
		if (filename.startsWith(prefix) && filename.endsWith(suffix))
			flag = true;
		return flag;
	}
}
