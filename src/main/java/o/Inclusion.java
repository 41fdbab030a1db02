package o;

/** Which values of a property are written; USE_DEFAULTS defers to the defaults. */
public final class Inclusion {
    public enum Mode {
        ALWAYS,
        NON_NULL,
        NON_EMPTY,
        NON_DEFAULT,
        USE_DEFAULTS
    }

    public static final class Value {
        public final Mode mode;

        private Value(Mode mode) {
            this.mode = mode;
        }

        public static Value of(Mode mode) {
            return new Value(mode);
        }
    }
}
