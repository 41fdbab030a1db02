/*
 * Static array helpers. copyInto copies a range of one array into another, and bit flags can
 * replace the offset and range arguments with defaults. concat returns a new byte array holding
 * the first array followed by the second.
 */
package app;
import o.KotlinIntrinsics;

import java.util.Arrays;

public class ArrayUtils extends ArrayUtilsBase {

    // Bits 2, 4 and 8 of flags make destinationOffset, startIndex and endIndex take their defaults
    public static Object[] copyInto(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex, int flags) {
        if ((flags & 2) != 0) {
            destinationOffset = 0;
        }
        int dstPos = destinationOffset;
        if ((flags & 4) != 0) {
            startIndex = 0;
        }
        int srcPos = startIndex;
        if ((flags & 8) != 0) {
            endIndex = source.length;
        }
        int end = endIndex;

        KotlinIntrinsics.checkParameter(source, "");
        KotlinIntrinsics.checkParameter(destination, "");
        // The number of elements copied is end minus start. For example, flags 14 (2|4|8) with a
        // 5-element source copies all 5 elements to index 0 of the destination.
        System.arraycopy(source, srcPos, destination, dstPos, end - srcPos);
        return destination;
    }

    public static final byte[] concat(byte[] array, byte[] elements) {
        KotlinIntrinsics.checkParameter(array, "");
        KotlinIntrinsics.checkParameter(elements, "");

        int n = array.length;
        int n2 = elements.length;
        // copyOf pads the extra n2 slots with zeros, and the next copy then fills them. For
        // example, inputs of lengths 3 and 2 give a 5-byte result.
        byte[] exports = Arrays.copyOf(array, n + n2);
        System.arraycopy(elements, 0, exports, n, n2);
        KotlinIntrinsics.checkResult(exports, "");

        return exports;
    }
}
