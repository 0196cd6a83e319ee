/*
 * Builds one link in a backward chain of encoding costs, where bitCount is the running total of
 * bits from the first link through this one. The count starts from previous.bitCount, or 0 for the
 * first link, adds a mode header when one is needed and then adds the data bits for this mode and
 * length.
 */
package com.google.qrsegment;

import com.google.input.SegmentInput;
import com.google.zxing.common.ECIEncoderSet;
import com.google.zxing.qrcode.decoder.Mode;
import com.google.zxing.qrcode.decoder.Version;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 代表包含模式切换的从给定字符集切换到另一个给定偏移量的成本。在这个上下文中，“组合”意味着当前模式的代码占用空间，切换的成本和实际的编码数据。
 */
public final class SegmentCost {
    public final Mode mode;            // 模式
    public final int offset;           // 位置
    public final int eciCharset;       // eci字符集
    public final int length;           // 长度
    public final int bitCount;         // 位数
    public final SegmentCost previous; // 上一个 SegmentCost

    public SegmentCost(@NotNull SegmentInput segmentInput, @NotNull Mode mode, int offset, int eciCharset, int length, @Nullable SegmentCost previous, @NotNull Version version) {
        this.mode = mode;
        this.offset = offset;
        // Only BYTE text is encoded through a charset here, so other modes carry the previous
        // link's charset forward; the first link keeps the value it was given.
        this.eciCharset = (mode != Mode.BYTE && previous != null) ? previous.eciCharset : eciCharset;
        this.length = length;
        this.previous = previous;

        int bits = previous != null ? previous.bitCount : 0;
        // && binds tighter than ||, so a header is needed for a first BYTE link with a nonzero
        // charset, or whenever the charset differs from the previous link's.
        boolean isEciHeaderNeeded = mode == Mode.BYTE && previous == null && this.eciCharset != 0 || previous != null && this.eciCharset != previous.eciCharset;

        // eci 编码涉及额外的 BYTE 模式头部
        if (previous == null || mode != previous.mode || isEciHeaderNeeded) {
            // offset 4 for the mode indicator of the mode
            bits += 4 + mode.getCharacterCountBits(version);
        }
        switch (mode) {
            case NUMERIC:
                bits += length == 1 ? 4 : (length == 2 ? 7 : 10);
                break;
            case ALPHANUMERIC:
                bits += length == 1 ? 6 : 11;
                break;
            case BYTE:
                // For BYTE the parameter eciCharset equals the field. For example, a first BYTE
                // link that encodes to two bytes with a nonzero charset totals 4 + count bits + 16
                // + 12.
                bits += 8 * ((ECIEncoderSet) segmentInput.encoderSet).encode(((String) segmentInput.text).substring(offset, offset + length), eciCharset).length;
                if (isEciHeaderNeeded) bits += 12; // 12的偏移量对应ECI模式的编码
                break;
            case KANJI:
                bits += 13;
                break;
        }
        bitCount = bits;
    }
}
