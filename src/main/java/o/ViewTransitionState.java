/*
 * State values carrying one enabled flag: shared Enabled and Disabled singletons, plus Named
 * instances holding a name. Only Enabled sets the flag; Named is created disabled.
 */
package o;

public abstract class ViewTransitionState {
    public final boolean enabled;

    public static final class Named extends ViewTransitionState {
        private final String name;

        public Named(String str) {
            super(false, (byte) 0);
            Checks.checkParameter(str, "");
            name = str;
        }
    }

    public static final class Disabled extends ViewTransitionState {
        public static final Disabled DISABLED = new Disabled();

        private Disabled() {
            super(false, (byte) 0);
        }
    }

    public static final class Enabled extends ViewTransitionState {
        public static final Enabled ENABLED = new Enabled();

        private Enabled() {
            super(true, (byte) 0);
        }
    }

    private ViewTransitionState(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The byte argument is ignored; it only separates this constructor's signature from the
     * private one.
     */
    public ViewTransitionState(boolean enabled, byte b) {
        this(enabled);
    }
}
