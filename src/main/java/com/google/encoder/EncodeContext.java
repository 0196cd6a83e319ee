package com.google.encoder;

import com.google.zxing.datamatrix.encoder.SymbolInfo;

/**
 * State of a Data Matrix high-level encoding: the message, the position in it, the codewords
 * written so far, the mode to switch to and the symbol size that fits them.
 */
public final class EncodeContext {
    public final String message;
    public final StringBuilder codewords;
    public int pos;
    public int newEncoding = -1;
    public int skipAtEnd;
    public SymbolInfo symbolInfo;

    public EncodeContext(String message) {
        this.message = message;
        this.codewords = new StringBuilder(message.length());
    }

    public char getCurrentChar() {
        return message.charAt(pos);
    }

    public void writeCodeword(char codeword) {
        codewords.append(codeword);
    }

    public int getCodewordCount() {
        return codewords.length();
    }

    public boolean hasMoreCharacters() {
        return pos < message.length() - skipAtEnd;
    }

    // Picks the smallest symbol that holds len data codewords, keeping the current one if it does.
    public void updateSymbolInfo(int len) {
        if (symbolInfo == null || len > symbolInfo.getDataCapacity()) {
            symbolInfo = SymbolInfo.lookup(len);
        }
    }
}
