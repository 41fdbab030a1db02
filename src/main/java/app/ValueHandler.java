package app;

/**
 * Handles values of one TypeInfo; HandlerCache keeps one per type.
 */
public interface ValueHandler<T> {
    void write(T value, OutputGenerator generator, WriterProvider provider);
}
