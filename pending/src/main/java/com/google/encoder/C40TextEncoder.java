package com.google.encoder;

import com.google.deviceid.BaseC40Encoder;
import com.google.zxing.datamatrix.encoder.HighLevelEncoder;

public final class C40TextEncoder extends BaseC40Encoder {
    // 0 encodes the Text character set, 1 the X12 character set
    public final int mode;

    @Override
    public final int getMode() {
        switch (this.mode) {
            case 0:
                return 2;
            default:
                return 3;
        }
    }

    @Override
    public final int encodeChar(char c, StringBuilder buffer) {
        switch (this.mode) {
            case 0:
                if (c == ' ') {
                    buffer.append('\u0003');
                    return 1;
                }
                if (c >= '0' && c <= '9') {
                    buffer.append((char)(c - '0' + 4));
                    return 1;
                }
                if (c >= 'a' && c <= 'z') {
                    buffer.append((char)(c - 97 + 14));
                    return 1;
                }
                if (c < ' ') {
                    buffer.append('\u0000');
                    buffer.append(c);
                    return 2;
                }
                if (c <= '/') {
                    buffer.append('\u0001');
                    buffer.append((char)(c - 33));
                    return 2;
                }
                if (c <= '@') {
                    buffer.append('\u0001');
                    buffer.append((char)(c - 58 + 15));
                    return 2;
                }
                if (c >= '[' && c <= '_') {
                    buffer.append('\u0001');
                    buffer.append((char)(c - 91 + 22));
                    return 2;
                }
                if (c == '`') {
                    buffer.append('\u0002');
                    buffer.append('\u0000');
                    return 2;
                }
                if (c <= 'Z') {
                    buffer.append('\u0002');
                    buffer.append((char)(c - 65 + 1));
                    return 2;
                }
                if (c <= '\u007f') {
                    buffer.append('\u0002');
                    buffer.append((char)(c - 123 + 27));
                    return 2;
                }
                // Characters above 127: shift prefix, then the character minus 128
                buffer.append("\u0001\u001e");
                return 2 + encodeChar((char)(c - 128), buffer);
            default:
                switch (c) {
                    case ' ': {
                        buffer.append('\u0003');
                        return 1;
                    }
                    case '*': {
                        buffer.append('\u0001');
                        return 1;
                    }
                    case '>': {
                        buffer.append('\u0002');
                        return 1;
                    }
                    case '\r': {
                        buffer.append('\u0000');
                        return 1;
                    }
                }
                if (c >= '0' && c <= '9') {
                    buffer.append((char)(c - 48 + 4));
                    return 1;
                }
                if (c >= 'A' && c <= 'Z') {
                    buffer.append((char)(c - 65 + 14));
                    return 1;
                }
                HighLevelEncoder.illegalCharacter(c);
                return 1;
        }
    }

    @Override
    public final void encode(EncodeContext context) {
        switch (this.mode) {
            case 0:
            default:
                super.encode(context);
                return;
            case 1:
        }
        StringBuilder buffer = new StringBuilder();
        while (context.hasMoreCharacters()) {
            char c = context.getCurrentChar();
            context.pos++;
            this.encodeChar(c, buffer);
            if (buffer.length() % 3 != 0) continue;
            BaseC40Encoder.encodeTriple(context, buffer);
            int newMode = HighLevelEncoder.lookAheadTest(context.message, context.pos, this.getMode());
            if (newMode == this.getMode()) continue;
            context.newEncoding = 0;
            break;
        }
        this.finishEncoding(context, buffer);
    }

    @Override
    public final void finishEncoding(EncodeContext context, StringBuilder buffer) {
        switch (this.mode) {
            case 0:
            default:
                super.finishEncoding(context, buffer);
                return;
            case 1:
        }
        context.updateSymbolInfo(context.getCodewordCount());
        int available = context.symbolInfo.getDataCapacity() - context.getCodewordCount();
        int count = buffer.length();
        context.pos -= count;
        if (context.message.length() - context.skipAtEnd - context.pos > 1 || available > 1 || context.message.length() - context.skipAtEnd - context.pos != available) {
            context.writeCodeword('\u00fe');
        }
        if (context.newEncoding < 0) {
            context.newEncoding = 0;
        }
    }

    public C40TextEncoder(int mode) {
        super(24);
        this.mode = mode;
    }
}
