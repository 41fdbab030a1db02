package o;

/**
 * Replaces the placeholders matched by a regex in a file-name pattern.
 */
public interface FileNamePlaceholderResolver {
    String asBinder(String text, String regex, Object context);
}
