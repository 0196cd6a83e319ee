package com.google.encoder;

/**
 * One Data Matrix encodation mode: encodes characters of the context from its position on.
 */
public interface ModeEncoder {
    void encode(EncodeContext context);
}
