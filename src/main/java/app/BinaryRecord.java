/*
 * Mutable record of a record kind, a start offset, flags and raw bytes, whose string form shows
 * the kind, then "@" with the offset in hex, then the bytes in hex inside brackets.
 */
package app;

import kotlin.text.CharsKt;
import o.Checks;
import o.HexRecordType;

public final class BinaryRecord {
    public int flags;
    public byte[] bytes;
    public long offset;
    public HexRecordType kind;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.kind);
        sb.append(" @");
        String offsetText = Long.toString(this.offset, CharsKt.checkRadix(16));
        Checks.checkValueNotNull(offsetText, "");
        sb.append(offsetText);
        sb.append(" [");
        byte[] data = this.bytes;
        // The bytes are checked here before the loop walks them.
        Checks.checkNotNull(data);
        for (byte b : data) {
            // Each signed byte is widened to int before conversion, so a byte 0xFF prints as -1
            // while 0x1A prints as 1a.
            String num = Integer.toString(b, CharsKt.checkRadix(CharsKt.checkRadix(16)));
            Checks.checkValueNotNull(num, "");
            sb.append(num);
            sb.append(" ");
        }
        String sb2 = sb.append("]").toString();
        Checks.checkValueNotNull(sb2, "");
        return sb2;
    }


}
