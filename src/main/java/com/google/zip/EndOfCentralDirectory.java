package com.google.zip;

import java.nio.ByteBuffer;

/**
 * A record read from a zip file: its bytes and its offset in the file.
 */
public final class EndOfCentralDirectory {
    public final ByteBuffer buffer;
    public final long offset;

    public EndOfCentralDirectory(ByteBuffer buffer, long offset) {
        this.buffer = buffer;
        this.offset = offset;
    }
}
