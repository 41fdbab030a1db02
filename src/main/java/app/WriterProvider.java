package app;

/** The options handlers write with, and the handler for each value class. */
public interface WriterProvider {
    boolean isEnabled(SerializationOption option);

    ValueHandler<Object> findWriter(Class<?> type, TypeInfo valueType);
}
