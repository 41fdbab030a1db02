package o;

/**
 * A value that CustomConverter converts.
 */
public interface CustomParcel {
}
