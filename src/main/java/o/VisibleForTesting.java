package o;

/**
 * Built through the nested onTransact builder; only the String and Rattr setters are public
 * outside the package.
 */
abstract class VisibleForTesting {

    public abstract String asBinder();

    public abstract Rattr read();

    public abstract NonUiContext RemoteActionCompatParcelizer();

    abstract MenuRes<?> onTransact();

    abstract NavigationRes<?, byte[]> asInterface();

    /**
     * Every setter returns the builder for chaining; asBinder() produces the value.
     */
    public static abstract class onTransact {
        public abstract onTransact RemoteActionCompatParcelizer(String str);

        abstract onTransact RemoteActionCompatParcelizer(MenuRes<?> menuRes);

        abstract onTransact RemoteActionCompatParcelizer(NavigationRes<?, byte[]> navigationRes);

        abstract onTransact onTransact(NonUiContext nonUiContext);

        public abstract onTransact read(Rattr rattr);

        public abstract VisibleForTesting asBinder();
    }
}
