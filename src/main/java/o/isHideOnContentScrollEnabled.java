package o;

// Runnable that does nothing.
final class isHideOnContentScrollEnabled implements Runnable {
    /**
     * The one shared instance. The private constructor blocks any others.
     */
    static final isHideOnContentScrollEnabled asInterface = new isHideOnContentScrollEnabled();

    @Override
    public final void run() {
    }

    private isHideOnContentScrollEnabled() {
    }
}
