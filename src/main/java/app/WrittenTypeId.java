package app;

/** A value's type id as it is written: the value, the shape it starts with, where the id goes and under which property name. */
public final class WrittenTypeId {
    public enum IdInclusion {
        WRAPPER_ARRAY,
        WRAPPER_OBJECT,
        METADATA_PROPERTY,
        PAYLOAD_PROPERTY,
        PARENT_PROPERTY
    }

    public final Object forValue;
    public final ValueShape valueShape;
    public IdInclusion inclusion;
    public String propertyName;

    public WrittenTypeId(Object forValue, ValueShape valueShape) {
        this.forValue = forValue;
        this.valueShape = valueShape;
    }
}
