package o;

/** The one empty value that EmptyValueComponentFactory's factory hands out. */
final class EmptyValue {
    private static final EmptyValue INSTANCE = new EmptyValue();

    private EmptyValue() {
    }

    static EmptyValue instance() {
        return INSTANCE;
    }
}
