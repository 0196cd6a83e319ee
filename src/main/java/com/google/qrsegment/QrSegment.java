/*
 * Describes one run of the source text, starting at offset and spanning length characters, encoded
 * in a single QR mode with an ECI charset index. Both methods reach the text and the encoder set
 * by casting source.input to SegmentInput, and their substrings need offset + length to stay
 * within the text.
 */
package com.google.qrsegment;

import com.google.imageload.SegmentHolder;
import com.google.input.SegmentInput;
import com.google.zxing.common.ECIEncoderSet;
import com.google.zxing.qrcode.decoder.Mode;

import org.jetbrains.annotations.NotNull;

/**
 * 以某一模式编码的一段文本
 */
public final class QrSegment {

    public final SegmentHolder source; // 包含源数据
    public final Mode mode;            // 模式
    public final int offset;           // 位置
    public final int eciCharset;       // eci字符集
    public final int length;           // 长度

    public QrSegment(@NotNull SegmentHolder source, @NotNull Mode mode, int offset, int eciCharset, int length) {
        this.source = source;
        this.mode = mode;
        this.offset = offset;
        this.eciCharset = eciCharset;
        this.length = length;
    }

    // 段落长度，BYTE 模式下为编码后的字节数
    public int encodedLength() {
        // In BYTE mode a character that encodes to several bytes counts several times; every other
        // mode returns length unchanged.
        return mode == Mode.BYTE ? ((ECIEncoderSet) ((SegmentInput) source.input).encoderSet).encode(((String) ((SegmentInput) source.input).text).substring(offset, offset + length), eciCharset).length : length;
    }

    @NotNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(mode);
        sb.append('(');
        // An ECI segment shows its charset's display name instead of any text.
        if (mode == Mode.ECI) {
            sb.append(((ECIEncoderSet) ((SegmentInput) source.input).encoderSet).getCharset(eciCharset).displayName());
        } else {
            String substring = ((String) ((SegmentInput) source.input).text).substring(offset, offset + length);
            StringBuilder ingredient = new StringBuilder();
            for (int i = 0; i < substring.length(); i++) {
                // Characters outside printable ASCII 32 to 126 become dots, so the text "A\nB" in
                // BYTE mode prints as BYTE(A.B).
                if (substring.charAt(i) < 32 || substring.charAt(i) > 126) {
                    ingredient.append('.');
                } else {
                    ingredient.append(substring.charAt(i));
                }
            }
            sb.append(ingredient.toString()); // 避免控制字符的干扰
        }
        sb.append(')');
        return sb.toString();
    }
}
