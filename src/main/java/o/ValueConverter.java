package o;

/**
 * Converts a value; NoOp stands for no conversion where an annotation must name a class.
 */
public interface ValueConverter<T> {
    Object convert(Object value);

    /**
     * Marks "no converter" where a converter class must be named.
     */
    abstract class NoOp implements ValueConverter<Object> {
    }
}
