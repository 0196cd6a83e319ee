package com.google.deviceid;

import android.content.Context;

import com.google.identifier.IdProviderReflector;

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
    public Context context;

    public DeviceIdHelper(String filePath, String cachePath, int mode) {
        this.helper = new File(filePath);
        this.cachePath = cachePath;
        this.mode = mode;
    }

    // OAID form: mode 4 reads Xiaomi's identifier provider (readOaid).
    public DeviceIdHelper(Context context, int mode) {
        this.context = context;
        this.cachePath = null;
        this.mode = mode;
    }

    // The id from the system's identifier provider, found by reflection; null when it is absent.
    public String readOaid() {
        try {
            return (String) IdProviderReflector.MAID_METHOD.invoke(IdProviderReflector.PROVIDER_INSTANCE, context);
        } catch (Exception e) {
            ArLog.error("XiaomiDeviceIDHelper", "getOAID", e);
            return null;
        }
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
