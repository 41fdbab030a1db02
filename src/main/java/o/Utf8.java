/*
 * Counts how many bytes the chars of str from index i up to i2 take in UTF-8, without encoding
 * them; i2 must lie between 0 and str.length. For example, "aé€" followed by one emoji counts 1 +
 * 2 + 3 + 4 = 10.
 */
package o;

public final class Utf8 {
    public static final long utf8Length(String str, int i, int i2) {
        KotlinIntrinsics.read((Object) str, "");
        if (i2 < 0) {
            StringBuilder sb = new StringBuilder("endIndex < beginIndex: ");
            sb.append(i2);
            sb.append(" < ");
            sb.append(0);
            throw new IllegalArgumentException(sb.toString().toString());
        } else if (i2 > str.length()) {
            StringBuilder sb2 = new StringBuilder("endIndex > string.length: ");
            sb2.append(i2);
            sb2.append(" > ");
            sb2.append(str.length());
            throw new IllegalArgumentException(sb2.toString().toString());
        } else {
            long j = 0;
            int i3 = i;
            while (i3 < i2) {
                char charAt = str.charAt(i3);
                if (charAt < 128) {
                    j++;
                } else {
                    if (charAt < 2048) {
                        // The parameter i is reused here to hold the byte width, because the loop
                        // index i3 already carries the position.
                        i = 2;
                    } else if (charAt < 55296 || charAt > 57343) {
                        i = 3;
                    } else {
                        // a valid surrogate pair takes four bytes, a lone surrogate counts as one
                        int i4 = i3 + 1;
                        // A high surrogate at the end of the range is paired with char 0, which
                        // fails the low-surrogate test, so it counts as one byte.
                        char charAt2 = i4 < i2 ? str.charAt(i4) : (char) 0;
                        if (charAt > 56319 || 56320 > charAt2 || charAt2 >= 57344) {
                            j++;
                            i3 = i4;
                        } else {
                            j += 4;
                            i3 += 2;
                        }
                        continue;
                    }
                    j += (long) i;
                }
                i3++;
            }
            return j;
        }
    }
}
