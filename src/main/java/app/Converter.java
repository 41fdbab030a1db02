package app;

/**
 * Converts a value of one type to another.
 */
public interface Converter<F, T> {
    T convert(F value);
}
