package o;

/** A validator working on a ValidationSource. */
public interface Validator {
}
