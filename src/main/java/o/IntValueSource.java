package o;

/** Supplies one int through read(), as ConstraintAttribute does with its fixed value. */
public interface IntValueSource {
    int read();
}
