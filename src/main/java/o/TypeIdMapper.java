package o;

/** Maps values to the type ids a TypeWriter writes. */
public interface TypeIdMapper {
}
