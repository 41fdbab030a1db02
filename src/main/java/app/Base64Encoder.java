/*
 * Encodes a byte array as Base64 text using a 64-entry alphabet table built once in the static
 * initializer. encode walks the input in whole three-byte groups, turning each into four table
 * lookups. It then handles the one or two leftover bytes with padding and turns the output bytes
 * into a String through TextEncoding.CHARSET.
 */
package app;

import o.Checks;

public final class Base64Encoder {
    private static final byte[] encodeTable;

    static {
        // the standard alphabet is used; the URL-safe one is built but not kept
        ByteSequence.Factory factory = ByteSequence.FACTORY;
        encodeTable = ByteSequence.Factory.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").bytes;
        ByteSequence.Factory factory2 = ByteSequence.FACTORY;
        byte[] urlSafeTable = ByteSequence.Factory.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_").bytes;
    }

    public static String encode(byte[] raw) {
        byte[] table = encodeTable;
        Checks.checkParameter(raw, "");
        Checks.checkParameter(table, "");
        // Output length is four bytes per three input bytes, rounded up: for 5 input bytes, (5 +
        // 2) / 3 = 2 groups, shifted left by 2 gives 8.
        int i = ((raw.length + 2) / 3) << 2;
        byte[] out = new byte[i];
        int main_i = 0;
        int out_i = 0;
        // This is the largest multiple of three within the input, so the loop never reads past
        // raw; for 5 bytes it is 3, leaving 2 bytes for the switch.
        int grouped_input = raw.length - (raw.length % 3);
        while (true) {
            if (main_i >= grouped_input) {
                break;
            }
            byte current_byte = raw[main_i];
            byte current_byte2 = raw[main_i + 1];
            byte current_byte3 = raw[main_i + 2];
            // Each & 255 drops sign extension so the shifts see the byte as 0..255; the four
            // indexes split the group's 24 bits into 6-bit pieces.
            out[out_i] = table[(current_byte & 255) >> 2];
            out[out_i + 1] = table[((current_byte & 3) << 4) | ((current_byte2 & 255) >> 4)];
            out[out_i + 2] = table[((current_byte2 & 15) << 2) | ((current_byte3 & 255) >> 6)];
            out[out_i + 3] = table[current_byte3 & 63];
            main_i += 3;
            out_i += 4;
        }
        // A remainder of 0 needs no tail; 1 leftover byte yields two characters plus two pad
        // bytes, and 2 leftover bytes yield three characters plus one.
        switch (raw.length - grouped_input) {
            case 1:
                byte current_byte4 = raw[main_i];
                out[out_i] = table[(current_byte4 & 255) >> 2];
                out[out_i + 1] = table[(current_byte4 & 3) << 4];
                out[out_i + 2] = 61;
                out[out_i + 3] = 61;
                break;
            case 2:
                byte current_byte5 = raw[main_i];
                byte current_byte6 = raw[main_i + 1];
                out[out_i] = table[(current_byte5 & 255) >> 2];
                out[out_i + 1] = table[((current_byte5 & 3) << 4) | ((current_byte6 & 255) >> 4)];
                out[out_i + 2] = table[(current_byte6 & 15) << 2];
                out[out_i + 3] = 61;
                break;
        }
        Checks.checkParameter(out, "");
        return new String(out, TextEncoding.CHARSET);
    }
}
