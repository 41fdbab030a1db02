package o;

/**
 * The value an ObjectConverter maps to its type.
 */
public interface ConverterInput {
}
