package com.google.deviceid;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Write cache of a log file: bytes gather in a 16 KiB memory-mapped temporary file and are
 * appended to the log file (helper) when transferMappedData runs.
 */
public final class DeviceIdHelper {
    public Object helper;
    public Object connection;
    public final String cachePath;
    public final int mode;

    public DeviceIdHelper(String filePath, String cachePath, int mode) {
        this.helper = new File(filePath);
        this.cachePath = cachePath;
        this.mode = mode;
    }

    // The mapped cache, mapped again after connection was cleared; null when it cannot be mapped.
    public MappedByteBuffer getMappedBuffer() {
        if (connection == null) {
            try (RandomAccessFile file = new RandomAccessFile(cachePath, "rw")) {
                connection = file.getChannel().map(FileChannel.MapMode.READ_WRITE, 0, 16384);
            } catch (IOException e) {
                ArLog.error("DeviceIdHelper", "map cache failed.", e);
            }
        }
        return (MappedByteBuffer) connection;
    }

    // Appends the cached bytes to the log file and empties the cache.
    public void transferMappedData() {
        MappedByteBuffer buffer = getMappedBuffer();
        if (buffer == null || buffer.position() == 0) {
            return;
        }
        byte[] bytes = new byte[buffer.position()];
        buffer.flip();
        buffer.get(bytes);
        buffer.clear();
        writeBytes(bytes);
    }

    public void writeBytes(byte[] bytes) {
        try (FileOutputStream out = new FileOutputStream((File) helper, true)) {
            out.write(bytes);
        } catch (IOException e) {
            ArLog.error("DeviceIdHelper", "write log failed.", e);
        }
    }
}
