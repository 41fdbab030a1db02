package o;

public final class ValuePlaceholderReplacer extends RegexPlaceholderReplacer {

    /**
     * Each match becomes context.toString(). A null context throws NullPointerException once any
     * match is found.
     */
    @Override
    protected final String replacement(String match, Object context) {
        return context.toString();
    }
}
