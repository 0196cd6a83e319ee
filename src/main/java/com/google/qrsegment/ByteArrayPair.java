/*
 * Immutable pair of byte arrays that keeps the references passed in, so the contents of the arrays
 * can still change.
 */
package com.google.qrsegment;

/**
 * 辅助类
 */
public final class ByteArrayPair {
    public final byte[] firstBytes; // 第一字节数组
    public final byte[] secondBytes;// 第二字节数组

    public ByteArrayPair(byte[] firstBytes, byte[] secondBytes){
        this.firstBytes = firstBytes;
        this.secondBytes = secondBytes;
    }
}
