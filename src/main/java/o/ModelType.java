/*
 * Model types, each with a fixed number returned by getNumber, from 0 for TYPE_UNKNOWN up to 3 for
 * TYPE_GMV.
 */
package o;
import common.Utf8Bytes;

public enum ModelType implements Utf8Bytes.Numbered {
    TYPE_UNKNOWN(0),
    TYPE_THIN(1),
    TYPE_THICK(2),
    TYPE_GMV(3),
    ;

    private final int number;

    private ModelType(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
