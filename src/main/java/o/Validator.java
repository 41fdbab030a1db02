package o;

/** A validator working on a Validatable. */
public interface Validator {
}
