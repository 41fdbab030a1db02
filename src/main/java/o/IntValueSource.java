package o;

/** Supplies one int through read(), as FixedIntSource does with its fixed value. */
public interface IntValueSource {
    int read();
}
