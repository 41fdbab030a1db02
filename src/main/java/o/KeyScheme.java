package o;

/**
 * Source of the character that separates levels of a section name.
 */
public interface KeyScheme {
    char getSeparator();
}
