package com.google.input;

import com.google.zxing.common.ECIEncoderSet;

/**
 * The text being split into QR segments, with the charset encoders its BYTE segments use.
 */
public final class SegmentInput {
    public final String text;
    public final ECIEncoderSet encoderSet;

    public SegmentInput(String text, ECIEncoderSet encoderSet) {
        this.text = text;
        this.encoderSet = encoderSet;
    }
}
