package com.google.reflow;

import android.os.Environment;

import com.google.apk.ApkException;
import com.google.zip.EndOfCentralDirectory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Storage state, log file reading and the zip / APK Signing Block lookups that
 * SystemInfo.findSigningBlock uses.
 */
public final class Logger2 {
    // "APK Sig Block 42" read as two little-endian longs.
    private static final long APK_SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L;
    private static final long APK_SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L;

    private Logger2() {
    }

    /**
     * The text (UTF-8) of the file name in dir, or null when it cannot be read.
     */
    public static String readFile(String dir, String name) {
        try (FileInputStream in = new FileInputStream(new File(dir, name))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The End of Central Directory record whose comment is at most maxCommentSize bytes long, or
     * null when there is none.
     */
    public static EndOfCentralDirectory findEocdRecord(RandomAccessFile apk, int maxCommentSize) throws IOException {
        long fileSize = apk.length();
        if (fileSize < 22) {
            return null;
        }
        int commentSize = (int) Math.min(maxCommentSize, fileSize - 22);
        ByteBuffer buffer = ByteBuffer.allocate(commentSize + 22).order(ByteOrder.LITTLE_ENDIAN);
        long bufferOffset = fileSize - buffer.capacity();
        apk.seek(bufferOffset);
        apk.readFully(buffer.array());
        // The record starts with 0x06054b50 and ends with the 2-byte length of the comment after it.
        for (int start = buffer.capacity() - 22; start >= 0; start--) {
            if (buffer.getInt(start) == 0x06054b50 && (buffer.getShort(start + 20) & 0xffff) == buffer.capacity() - 22 - start) {
                buffer.position(start);
                ByteBuffer eocd = buffer.slice().order(ByteOrder.LITTLE_ENDIAN);
                return new EndOfCentralDirectory(eocd, bufferOffset + start);
            }
        }
        return null;
    }

    /**
     * Offset of the zip Central Directory, read from the End of Central Directory record found at
     * eocdOffset.
     */
    public static long getCentralDirectoryOffset(ByteBuffer eocd, long eocdOffset) throws ApkException {
        long centralDirOffset = eocd.getInt(eocd.position() + 16) & 0xffffffffL;
        if (centralDirOffset > eocdOffset) {
            throw new ApkException("ZIP Central Directory offset out of range: " + centralDirOffset + ". ZIP End of Central Directory offset: " + eocdOffset);
        }
        return centralDirOffset;
    }

    /**
     * The APK Signing Block (size, id-value pairs, size, magic) that ends where the Central
     * Directory starts, with its offset in the file.
     */
    public static EndOfCentralDirectory findApkSigningBlock(RandomAccessFile apk, long centralDirOffset) throws ApkException, IOException {
        if (centralDirOffset < 32) {
            throw new ApkException("APK too small for APK Signing Block. ZIP Central Directory offset: " + centralDirOffset);
        }
        ByteBuffer footer = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
        apk.seek(centralDirOffset - 24);
        apk.readFully(footer.array());
        if (footer.getLong(8) != APK_SIG_BLOCK_MAGIC_LO || footer.getLong(16) != APK_SIG_BLOCK_MAGIC_HI) {
            throw new ApkException("No APK Signing Block before ZIP Central Directory");
        }
        long sizeInFooter = footer.getLong(0);
        if (sizeInFooter < 24 || sizeInFooter > Integer.MAX_VALUE - 8) {
            throw new ApkException("APK Signing Block size out of range: " + sizeInFooter);
        }
        int totalSize = (int) (sizeInFooter + 8);
        long blockOffset = centralDirOffset - totalSize;
        if (blockOffset < 0) {
            throw new ApkException("APK Signing Block offset out of range: " + blockOffset);
        }
        ByteBuffer block = ByteBuffer.allocate(totalSize).order(ByteOrder.LITTLE_ENDIAN);
        apk.seek(blockOffset);
        apk.readFully(block.array());
        long sizeInHeader = block.getLong(0);
        if (sizeInHeader != sizeInFooter) {
            throw new ApkException("APK Signing Block sizes in header and footer do not match: " + sizeInHeader + " vs " + sizeInFooter);
        }
        return new EndOfCentralDirectory(block, blockOffset);
    }
}
