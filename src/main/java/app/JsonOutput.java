package app;

/** JSON output that serializers write tokens to. */
public interface JsonOutput {
    void setCurrentValue(Object value);

    void writeStartArray();

    void writeEndArray();

    void writeNull();

    void writeString(String text);
}
