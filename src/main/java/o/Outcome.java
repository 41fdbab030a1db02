package o;

import kotlin.ResultKt;

/** kotlin.Result as the renamed copies build it: a value, or a Failure that becomes Kotlin's failure result. */
public final class Outcome {
    public static final Factory factory = new Factory();
    public static final Factory FACTORY = factory;
    public static final Companion COMPANION = new Companion();

    private Outcome() {
    }

    public static Object of(Object value) {
        return value instanceof Failure ? ResultKt.createFailure(((Failure) value).exception) : value;
    }

    public static Object wrap(Object value) {
        return of(value);
    }

    /** A failed outcome. */
    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    /** The factory the copies read before building an outcome. */
    public static final class Factory {
    }

    /** The companion the copies read before building an outcome. */
    public static final class Companion {
    }
}
