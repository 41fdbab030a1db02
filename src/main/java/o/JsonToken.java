/*
 * Enumerates JSON token kinds, each with its literal text and an id. The text is null where it
 * varies, as for strings and numbers. The constructor derives the kind flags from the id alone,
 * not from the constant's name.
 */
package o;

public enum JsonToken {
    NOT_AVAILABLE(null, -1),
    START_OBJECT("{", 1),
    END_OBJECT("}", 2),
    START_ARRAY("[", 3),
    END_ARRAY("]", 4),
    FIELD_NAME(null, 5),
    VALUE_EMBEDDED_OBJECT(null, 12),
    VALUE_STRING(null, 6),
    VALUE_NUMBER_INT(null, 7),
    VALUE_NUMBER_FLOAT(null, 8),
    VALUE_TRUE("true", 9),
    VALUE_FALSE("false", 10),
    VALUE_NULL("null", 11);
    
    private int id;
    private boolean isBoolean;
    private boolean isEndContainer;
    private boolean isNumber;
    private boolean isScalarValue;
    private boolean isStartContainer;
    private String text;
    private char[] textChars;
    private byte[] textBytes;

    private JsonToken(String str, int i) {
        if (str == null) {
            this.text = null;
            this.textChars = null;
            this.textBytes = null;
        } else {
            this.text = str;
            this.textChars = str.toCharArray();
            int length = this.textChars.length;
            // Each char is narrowed to a byte, which keeps its value only for chars below 256;
            // every literal given here is ASCII.
            this.textBytes = new byte[length];
            for (int i2 = 0; i2 < length; i2++) {
                this.textBytes[i2] = (byte) this.textChars[i2];
            }
        }
        this.id = i;
        boolean z = i == 10 || i == 9;
        this.isBoolean = z;
        z = i == 7 || i == 8;
        this.isNumber = z;
        z = i == 1 || i == 3;
        this.isStartContainer = z;
        z = i == 2 || i == 4;
        this.isEndContainer = z;
        // Scalar means anything other than a container delimiter, a field name (5) or
        // NOT_AVAILABLE (-1). For example, VALUE_NULL with id 11 is scalar, while START_ARRAY with
        // id 3 is not.
        this.isScalarValue = (this.isStartContainer || this.isEndContainer || i == 5 || i == -1) ? false : true;
    }
}
