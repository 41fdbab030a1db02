package app;

public class Base40Encoder implements ModeEncoder {
    @Override
    public void encode(EncodingSession context) {
        StringBuilder buffer = new StringBuilder();
        while (context.position < context.message.length() - context.skipAtEnd) {
            char c = context.message.charAt(context.position);
            context.position++;
            int newMode = encodeChar(c, buffer);
            int pad = ((buffer.length() / 3) << 1) + context.codewords.length();
            context.updateSymbol(pad);
            int remaining = context.symbol.capacity - pad;
            if (!(context.position < context.message.length() - context.skipAtEnd)) {
                StringBuilder temp = new StringBuilder();
                if (buffer.length() % 3 == 2) {
                    if (remaining != 2) {
                        newMode = backtrack(context, buffer, temp, newMode);
                    }
                }
                while (true) {
                    if (buffer.length() % 3 == 1 && (newMode > 3 || remaining != 1)) {
                        newMode = backtrack(context, buffer, temp, newMode);
                    } else {
                        break;
                    }
                }
                break;
            } else if (buffer.length() % 3 != 0 || ModeSelector.lookAhead(context.message, context.position, getEncodingMode()) == getEncodingMode()) {
            } else {
                context.nextMode = 0;
                break;
            }
        }
        finish(context, buffer);
    }

    public int getEncodingMode() {
        return 1;
    }

    // drops the values of the last character and steps back to it
    private int backtrack(EncodingSession context, StringBuilder buffer, StringBuilder temp, int newMode) {
        int currentSize = buffer.length();
        buffer.delete(currentSize - newMode, currentSize);
        context.position--;
        int newMode2 = encodeChar(context.message.charAt(context.position), temp);
        context.symbol = null;
        return newMode2;
    }

    // packs three base-40 values into two bytes
    static void writeTriplet(EncodingSession context, StringBuilder buffer) {
        int c1 = buffer.charAt(0);
        int c2 = buffer.charAt(1);
        int c3 = buffer.charAt(2);
        int v = (c1 * 1600) + (c2 * 40) + c3 + 1;
        char[] cArr = {(char) (v / 256), (char) (v % 256)};
        String s = new String(cArr);
        context.codewords.append(s);
        buffer.delete(0, 3);
    }

    public void finish(EncodingSession context, StringBuilder buffer) {
        int pad = (buffer.length() / 3) << 1;
        int endMode = buffer.length() % 3;
        int pads2 = pad + context.codewords.length();
        context.updateSymbol(pads2);
        int available = context.symbol.capacity - pads2;
        if (endMode == 2) {
            buffer.append((char) 0);
            while (buffer.length() >= 3) {
                writeTriplet(context, buffer);
            }
            if (context.position < context.message.length() - context.skipAtEnd) {
                context.codewords.append((char) 254);
            }
        } else if (available == 1 && endMode == 1) {
            while (buffer.length() >= 3) {
                writeTriplet(context, buffer);
            }
            if (context.position < context.message.length() - context.skipAtEnd) {
                context.codewords.append((char) 254);
            }
            context.position--;
        } else if (endMode == 0) {
            while (buffer.length() >= 3) {
                writeTriplet(context, buffer);
            }
            if (available > 0 || context.position < context.message.length() - context.skipAtEnd) {
                context.codewords.append((char) 254);
            }
        } else {
            throw new IllegalStateException("Unexpected case. Please report!");
        }
        context.nextMode = 0;
    }

    public int encodeChar(char character, StringBuilder buffer) {
        if (character == ' ') {
            buffer.append((char) 3);
            return 1;
        } else if (character >= '0' && character <= '9') {
            buffer.append((char) ((character - '0') + 4));
            return 1;
        } else if (character >= 'A' && character <= 'Z') {
            buffer.append((char) ((character - 'A') + 14));
            return 1;
        } else if (character < ' ') {
            buffer.append((char) 0);
            buffer.append(character);
            return 2;
        } else if (character <= '/') {
            buffer.append((char) 1);
            buffer.append((char) (character - '!'));
            return 2;
        } else if (character <= '@') {
            buffer.append((char) 1);
            buffer.append((char) ((character - ':') + 15));
            return 2;
        } else if (character <= '_') {
            buffer.append((char) 1);
            buffer.append((char) (character - 'E'));
            return 2;
        } else if (character <= 127) {
            buffer.append((char) 2);
            buffer.append((char) (character - '`'));
            return 2;
        } else {
            buffer.append("\u0001\u001e");
            int newMode = encodeChar((char) (character - 128), buffer);
            return newMode + 2;
        }
    }
}
