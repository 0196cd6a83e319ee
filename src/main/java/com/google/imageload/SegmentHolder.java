package com.google.imageload;

import com.google.input.SegmentInput;

/**
 * Holds the input that a list of QR segments was made from.
 */
public final class SegmentHolder {
    public final SegmentInput input;

    public SegmentHolder(SegmentInput input) {
        this.input = input;
    }
}
