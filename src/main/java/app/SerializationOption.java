package app;

/** Serialization options a SerializationContext turns on or off. */
public enum SerializationOption {
    WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED
}
