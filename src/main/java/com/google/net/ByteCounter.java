package com.google.net;

/**
 * Two public counters, txBytes and rxBytes, both starting at zero, with no logic of their own.
 */
public final class ByteCounter {

    public long txBytes;

    public long rxBytes;

}
