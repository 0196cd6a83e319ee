/*
 * Writes a whole byte array to a file, either replacing its contents or appending to them, and
 * turns any IOException into a false result.
 */
package com.google.storage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileUtil {
  /** False when the file could not be written. */
  public static boolean writeBytes(File file, byte[] bytes, boolean append) {
    // When append is false, an existing file is truncated. The stream is closed on both the
    // success path and the failure path.
    try (FileOutputStream out = new FileOutputStream(file, append)) {
      out.write(bytes);
      return true;
    } catch (IOException e) {
      return false;
    }
  }
}
