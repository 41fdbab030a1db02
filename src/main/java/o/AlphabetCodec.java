/*
 * Converts between text and bytes using a fixed alphabet, where each character's byte is its
 * position in the alphabet string. The constructor fills a CharIntMap from each character to its
 * position. encode looks every character up in that map and writes one byte per character. decode
 * goes the other way by using each byte, read as unsigned, to index the alphabet string.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public class AlphabetCodec extends BaseCodec {
    private final String alphabet;
    private final CharIntMap lookup;

    public AlphabetCodec(String name, String alphabet) {
        super(name);
        Intrinsics.checkNotNullParameter((Object)name, "");
        Intrinsics.checkNotNullParameter((Object)alphabet, "");
        this.alphabet = alphabet;
        // Characters are stored in alphabet order, so for alphabet "abc" the map holds 'a' to 0,
        // 'b' to 1 and 'c' to 2.
        CharIntMap entry = new CharIntMap(0, 0.0, 3, null);
        int length = alphabet.length();

        for(int i = 0; i < length; ++i) {
            entry.put(this.alphabet.charAt(i), i);
        }

        Unit unit = Unit.INSTANCE;
        this.lookup = entry;
    }

    @Override
    public final void encode(ByteSink $this$encode, CharSequence str, int startIndex, int endIndex) {
        Intrinsics.checkNotNullParameter($this$encode, "");
        Intrinsics.checkNotNullParameter(str, "");

        for(int i = startIndex; i < endIndex; ++i) {
            char c = str.charAt(i);
            int value;
            if (this.lookup.indexOf(c) >= 0) {
                CharIntMap lookup = this.lookup;
                int index = lookup.indexOf(c);
                // An index of Integer.MAX_VALUE reads the map's separate sentinelValue instead of
                // a slot in the values array.
                value = index < 0 ? 0
                        : index == Integer.MAX_VALUE ? lookup.sentinelValue : lookup.values[index];
            } else {
                // characters missing from the alphabet become '?'
                value = 63;
            }
            // The cast keeps only the low eight bits, so a position of 256 would be written as 0;
            // positions up to 255 fit exactly.
            $this$encode.writeByte((byte) value);
        }

    }

    @Override
    public final void decode(StringBuilder $this$decode, byte[] data, int startIndex, int endIndex) {
        Intrinsics.checkNotNullParameter($this$decode, "");
        Intrinsics.checkNotNullParameter(data, "");

        for(int i = startIndex; i < endIndex; ++i) {
            // Masking with 255 turns a byte of -1 into index 255, so bytes select positions 0 to
            // 255; a byte at or past the alphabet's length makes charAt throw.
            $this$decode.append(this.alphabet.charAt(data[i] & 255));
        }

    }
}
