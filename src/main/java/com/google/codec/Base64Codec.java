/*
 * Converts between byte arrays and standard Base64 text with '+', '/' and '=' padding, using two
 * lookup tables that the static initializer fills before either method can run. encode turns each
 * 3-byte group into 4 characters, then pads a 1- or 2-byte tail. decode strips spaces, tabs, CR
 * and LF, requires a multiple of 4 characters, decodes all but the last quantum in a loop, and
 * accepts padding only in that last quantum. Both return null for null input, and decode returns
 * null when its length, alphabet or padding checks fail.
 */
package com.google.codec;

public abstract class Base64Codec {
    /**
     * Maps a 6-bit value 0..63 to its character; encode indexes it only with values built from at
     * most 6 bits.
     */
    public static final char[] encodeTable;
    /**
     * Indexed by a character code below 128, it holds the 6-bit value of each alphabet character
     * and -1 for every other code, including '=' and whitespace.
     */
    public static final byte[] decodeTable;

    public static String encode(byte[] b) {
        if(b == null) {
            return null;
        }
        else {
            int elementNum = b.length * 8;
            if(elementNum == 0) {
                return "";
            }

            // elementNum counts input bits, so remainder is 0, 8 or 16, meaning 0, 1 or 2 bytes
            // are left after the whole 3-byte groups.
            int remainder = elementNum % 24;
            int charCount = elementNum / 24;
            // There is one 4-character block per full group plus one padded block for a tail; 4
            // input bytes give charCount 1 and remainder 8, so 8 characters.
            char[] result = new char[(remainder != 0 ? charCount + 1 : charCount) * 4];
            int byteElementNum = 0;
            int charTableIndex = 0;

            byte b0;
            byte b1;
            byte b2;
            byte low0;
            byte low1;
            byte high0;
            byte high1;
            byte high2;
            // Negative bytes are shifted as unsigned by flipping off the sign-extended bits
            for(int group = 0; group < charCount; ++group) {
                b0 = b[byteElementNum++];
                b1 = b[byteElementNum++];
                b2 = b[byteElementNum++];
                low1 = (byte) (b1 & 0xF);
                low0 = (byte) (b0 & 3);
                // Example: (byte) 0xFF is -1, and -1 >> 2 stays -1; XOR with 0xC0 clears bits 6
                // and 7, so the cast gives 63, the top six bits of 0xFF.
                high0 = (byte) ((b0 & ~0x7F) == 0 ? b0 >> 2 : b0 >> 2 ^ 0xC0);
                high1 = (byte) ((b1 & ~0x7F) == 0 ? b1 >> 4 : b1 >> 4 ^ 0xF0);
                high2 = (byte) ((b2 & ~0x7F) == 0 ? b2 >> 6 : b2 >> 6 ^ 0xFC);
                // For "Man" (77, 97, 110): high0 19, low0 1, high1 6, low1 1 and high2 1 give
                // indices 19, 22, 5 and 46, that is "TWFu".
                result[charTableIndex++] = encodeTable[high0];
                result[charTableIndex++] = encodeTable[low0 << 4 | high1];
                result[charTableIndex++] = encodeTable[low1 << 2 | high2];
                result[charTableIndex++] = encodeTable[b2 & 0x3F];
            }

            // One leftover byte fills two characters, the second holding its low 2 bits shifted
            // up; [77] gives "TQ==".
            if(remainder == 8) {
                b0 = b[byteElementNum];
                low0 = (byte) (b0 & 3);
                high0 = (byte) ((b0 & ~0x7F) != 0 ? b0 >> 2 ^ 0xC0 : b0 >> 2);
                result[charTableIndex++] = encodeTable[high0];
                result[charTableIndex++] = encodeTable[low0 << 4];
                result[charTableIndex++] = '=';
                result[charTableIndex] = '=';
            }
            else if(remainder == 16) {
                // Two leftover bytes fill three characters plus one '='; [77, 97] gives indices
                // 19, 22 and 4, that is "TWE=".
                b0 = b[byteElementNum++];
                b1 = b[byteElementNum];
                low1 = (byte) (b1 & 0xF);
                low0 = (byte) (b0 & 3);
                high1 = (byte) ((b1 & ~0x7F) != 0 ? b1 >> 4 ^ 0xF0 : b1 >> 4);
                high0 = (byte) ((b0 & ~0x7F) != 0 ? b0 >> 2 ^ 0xC0 : b0 >> 2);
                result[charTableIndex++] = encodeTable[high0];
                result[charTableIndex++] = encodeTable[high1 | low0 << 4];
                result[charTableIndex++] = encodeTable[low1 << 2];
                result[charTableIndex] = '=';
            }

            return new String(result);
        }
    }

    /**
     * The c < 128 test keeps the table index in range, so characters above 127 count as outside
     * the alphabet instead of throwing.
     */
    public static boolean isBase64Char(char c) {
        return c < 128 && Base64Codec.decodeTable[c] != -1;
    }

    public static byte[] decode(String s) {
        if(s == null) {
            return null;
        }
        else {
            char[] chars = s.toCharArray();
            int i = 0;
            if(chars != null) {
                // Whitespace is removed in place: i is the write position in the same array, so
                // after the loop only the first i characters count.
                for (int count = 0; count < chars.length; count++) {
                    if ((chars[count] == ' ' || chars[count] == '\r' || chars[count] == '\n' || chars[count] == '\t')) {
                        continue;
                    }
                    else {
                        chars[i++] = chars[count];
                    }
                }
            }

            // The stripped length must be whole 4-character quanta; "TWE" alone returns null, and
            // empty or all-whitespace input yields an empty array.
            if(i % 4 != 0) {
                return null;
            }
            else {
                int size = i / 4;
                if(size == 0) {
                    return new byte[0];
                }

                byte[] result = new byte[size * 3];
                int charTableIndex = 0;
                int resultTableIndex = 0;
                int quantum = 0;

                char c0;
                char c1;
                char c2;
                char c3;
                byte b0;
                byte b1;
                byte b2;
                byte b3;
                boolean canGoOn;
                // Every quantum but the last must be four alphabet characters, so an '=' here ends
                // the loop with canGoOn false and the method returns null.
                for(canGoOn = true; quantum < size - 1; ++quantum) {
                    c0 = chars[charTableIndex++];
                    if(!Base64Codec.isBase64Char(c0)) {
                        canGoOn = false;
                        break;
                    }

                    c1 = chars[charTableIndex++];
                    if(!Base64Codec.isBase64Char(c1)) {
                        canGoOn = false;
                        break;
                    }

                    c2 = chars[charTableIndex++];
                    if(!Base64Codec.isBase64Char(c2)) {
                        canGoOn = false;
                        break;
                    }

                    c3 = chars[charTableIndex++];
                    if(!Base64Codec.isBase64Char(c3)) {
                        canGoOn = false;
                        break;
                    }

                    b0 = Base64Codec.decodeTable[c0];
                    b1 = Base64Codec.decodeTable[c1];
                    b2 = Base64Codec.decodeTable[c2];
                    b3 = Base64Codec.decodeTable[c3];
                    // Four 6-bit values pack into three bytes as 6+2, 4+4 and 2+6 bits; the byte
                    // casts keep only the low 8 bits of each shift.
                    result[resultTableIndex++] = (byte) (b0 << 2 | b1 >> 4);
                    result[resultTableIndex++] = (byte) ((b1 & 0xF) << 4 | (b2 >> 2 & 0xF));
                    result[resultTableIndex++] = (byte) (b2 << 6 | b3);
                }

                if(canGoOn) {
                    c0 = chars[charTableIndex++];
                    if(!Base64Codec.isBase64Char(c0)) {
                        return null;
                    }

                    c1 = chars[charTableIndex++];
                    if(!Base64Codec.isBase64Char(c1)) {
                        return null;
                    }

                    b0 = Base64Codec.decodeTable[c0];
                    b1 = Base64Codec.decodeTable[c1];
                    c2 = chars[charTableIndex++];
                    c3 = chars[charTableIndex];
                    // When the last quantum has no padding it decodes to three full bytes and the
                    // array is returned at its allocated size.
                    if(Base64Codec.isBase64Char(c2) && Base64Codec.isBase64Char(c3)) {
                        b2 = Base64Codec.decodeTable[c2];
                        b3 = Base64Codec.decodeTable[c3];
                        result[resultTableIndex++] = (byte) (b0 << 2 | b1 >> 4);
                        result[resultTableIndex++] = (byte) ((b1 & 0xF) << 4 | (b2 >> 2 & 0xF));
                        result[resultTableIndex] = (byte) (b3 | b2 << 6);
                        return result;
                    }
                    else if(c2 == '=' && c3 == '=') {
                        // Two padding characters: one byte in the last quantum
                        if((b1 & 0xF) != 0) {
                            // With one byte left, the low 4 bits of the second character are
                            // unused and must be zero: "TR==" (R is 17) returns null, while "TQ=="
                            // gives [77].
                            return null;
                        }
                        else {
                            // resultTableIndex equals quantum * 3 here, which is the slot just
                            // after the copied earlier quanta.
                            byte[] oneByteTail = new byte[quantum * 3 + 1];
                            System.arraycopy(result, 0, oneByteTail, 0, quantum * 3);
                            oneByteTail[resultTableIndex] = (byte) (b0 << 2 | b1 >> 4);
                            return oneByteTail;
                        }
                    }
                    else if(c2 != '=' && c3 == '=') {
                        // One padding character: two bytes in the last quantum
                        b2 = Base64Codec.decodeTable[c2];
                        // With two bytes left, the low 2 bits of the third character must be zero;
                        // "TWE=" passes (E is 4) and gives [77, 97].
                        if((b2 & 3) != 0) {
                            return null;
                        }
                        else {
                            byte[] twoByteTail = new byte[quantum * 3 + 2];
                            System.arraycopy(result, 0, twoByteTail, 0, quantum * 3);
                            twoByteTail[resultTableIndex++] = (byte) (b0 << 2 | b1 >> 4);
                            twoByteTail[resultTableIndex] = (byte) ((b2 >> 2 & 0xF) | (b1 & 0xF) << 4);
                            return twoByteTail;
                        }
                    }

                    return null;
                }

                return null;
            }
        }
    }

    static {
        // Setting every slot to -1 first is what makes unmapped codes fail isBase64Char; the
        // alphabet ranges then overwrite their own slots.
        decodeTable = new byte[128];
        for(int i = 0; i < 128; ++i) {
            Base64Codec.decodeTable[i] = -1;
        }

        // Codes 65..90 ('A'..'Z') map to 0..25, 97..122 to 26..51, 48..57 to 52..61, and '+' and
        // '/' get 62 and 63.
        for(int i1 = 90; i1 >= 65; --i1) {
            Base64Codec.decodeTable[i1] = (byte) (i1 - 65);
        }

        for(int i1 = 122; i1 >= 97; --i1) {
            Base64Codec.decodeTable[i1] = (byte) (i1 - 97 + 26);
        }

        for(int i1 = 57; i1 >= 48; --i1) {
            Base64Codec.decodeTable[i1] = (byte) (i1 - 48 + 52);
        }

        Base64Codec.decodeTable[43] = 62;
        Base64Codec.decodeTable[47] = 63;
        // encodeTable is the inverse of the mapping above, so decodeTable[encodeTable[v]] equals v
        // for every v in 0..63.
        encodeTable = new char[64];
        for(int i = 0; i <= 25; ++i) {
            Base64Codec.encodeTable[i] = (char) (i + 65);
        }

        for(int i = 26; i <= 51; ++i) {
            Base64Codec.encodeTable[i] = (char) (i - 26 + 97);
        }

        for(int i = 52; i <= 61; ++i) {
            Base64Codec.encodeTable[i] = (char) (i - 52 + 48);
        }

        Base64Codec.encodeTable[62] = '+';
        Base64Codec.encodeTable[63] = '/';
    }
}
