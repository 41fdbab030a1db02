package app;

/** Reports a null where a not-null value was due; the index tells which check failed. */
public final class NullReports {
    private NullReports() {
    }

    public static void reportNull(int index) {
        throw new IllegalStateException("@NotNull value must not be null (check " + index + ")");
    }
}
