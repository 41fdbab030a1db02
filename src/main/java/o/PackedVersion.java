/*
 * Builds a Version from an int whose bits hold four dotted fields.
 */
package o;

import com.belrivio.core.shared.util.Version;

public final class PackedVersion extends Version {
    public PackedVersion(int i) {
        // The fields take 8, 6, 12 and 6 bits, from high to low; for example 0x01041083 gives
        // 1.1.66.3.
        super(String.valueOf(i >> 24) + "." + ((0xfc0000 & i) >> 18) + "." + ((0x3ffc0 & i) >> 6) + "." + (i & 0x3f), false);
    }
}
