package app;

/**
 * Target generator a LegacyValueWriter writes into.
 */
public interface OutputGenerator {
    /** Generator options, each with its bit in the feature mask. */
    enum Feature {
        QUOTE_FIELD_NAMES,
        ESCAPE_NON_ASCII;

        public final int mask = 1 << ordinal();
    }

    boolean canWriteObjectId();

    void writeObjectId(Object id);

    void writeObjectRef(Object id);

    void writeFieldName(o.SerializableFieldName name);

    void beginArray();

    void endArray();

    void beginObject(Object value);

    void endObject();

    void setCurrentValue(Object value);

    void writeBinary(java.util.Base64.Encoder variant, byte[] data, int offset, int len);
}
