package o;

/** The shared helper OptionalHandlerFactory keeps, or null when it cannot be made. */
public final class Java7Handlers {
    private static final Java7Handlers INSTANCE = new Java7Handlers();

    public static Java7Handlers getInstance() {
        return INSTANCE;
    }
}
