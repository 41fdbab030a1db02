package app;

/** Writes a value's type id around the value: the id for a value of a shape, then its prefix and suffix. */
public interface TypeWriter {
    WrittenTypeId typeId(Object value, ValueShape shape);

    WrittenTypeId writeTypePrefix(JsonOutput output, WrittenTypeId typeId);

    void writeTypeSuffix(JsonOutput output, WrittenTypeId typeId);
}
