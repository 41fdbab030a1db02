package o;

/** The shared default transition. */
public final class DefaultTransition {
    public static final DefaultTransition INSTANCE = new DefaultTransition();

    private DefaultTransition() {
    }
}
