// Stand-in for the Tencent Map SDK's gaya framework FileUtil (not served): plain java.io file work.
package com.tencent.gaya.framework.tools;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class FileUtil {
    private FileUtil() {
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    /** Creates the file and its parent directories when missing. */
    public static boolean createFile(File file) {
        if (file == null) return false;
        if (file.exists()) return true;
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean createDir(File dir) {
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }

    /** Deletes a file, or a directory with everything below it. */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) return false;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        return file.delete();
    }

    public static boolean rename(File from, File to) {
        return from != null && to != null && from.renameTo(to);
    }

    public static byte[] toBytes(File file) {
        if (file == null || !file.isFile()) return new byte[0];
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            return Streams.toBytesThrow(in);
        } catch (IOException e) {
            return new byte[0];
        } finally {
            Streams.safeClose(in);
        }
    }

    public static boolean write(File file, byte[] data) {
        return write(file, data, false);
    }

    public static boolean writeContinue(File file, byte[] data) {
        return write(file, data, true);
    }

    private static boolean write(File file, byte[] data, boolean append) {
        if (file == null || data == null) return false;
        createFile(file);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file, append);
            out.write(data);
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            Streams.safeClose(out);
        }
    }

    /** Appends the text and a line break. */
    public static boolean writeLine(File file, String line) {
        if (file == null) return false;
        createFile(file);
        FileWriter writer = null;
        try {
            writer = new FileWriter(file, true);
            writer.write(line + "\n");
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            Streams.safeClose(writer);
        }
    }

    public static List<String> readLines(File file) {
        List<String> lines = new ArrayList<>();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            String line;
            while ((line = reader.readLine()) != null) lines.add(line);
        } catch (IOException ignored) {
        } finally {
            Streams.safeClose(reader);
        }
        return lines;
    }

    /** Whether the file has that name. */
    public static boolean a(File file, String name) {
        return file != null && file.getName().equals(name);
    }

    public static File[] findFiles(File dir, FileFilter filter) {
        File[] files = dir == null ? null : dir.listFiles(filter);
        return files == null ? new File[0] : files;
    }

    /** Hands every entry below dir (files and directories, depth first) to the callback. */
    public static void list(File dir, FileFilter filter, Streams.Callback<File> callback) {
        for (File child : findFiles(dir, filter)) {
            callback.callback(child);
            if (child.isDirectory()) list(child, filter, callback);
        }
    }
}
