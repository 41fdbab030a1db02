package o;

public final class DefaultPromptView implements ValueFactory {
    @Override
    public final Object create(CreationContext token) {
        // The token is ignored, and the same empty value is always returned.
        return EmptyValue.instance();
    }

    /**
     * There is a single shared instance, and the constructor is private.
     */
    public static final DefaultPromptView INSTANCE = new DefaultPromptView();
    private DefaultPromptView() {}
}
