package app;

/**
 * Target generator a LegacyValueWriter writes into.
 */
public interface OutputGenerator {
    boolean canWriteObjectId();

    void writeObjectId(Object id);

    void writeFieldName(o.ResultHandle name);

    void beginArray();

    void endArray();
}
