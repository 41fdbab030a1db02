package o;

// Runnable that does nothing.
final class DoNothingRunnable implements Runnable {
    /**
     * The one shared instance. The private constructor blocks any others.
     */
    static final DoNothingRunnable INSTANCE = new DoNothingRunnable();

    @Override
    public final void run() {
    }

    private DoNothingRunnable() {
    }
}
