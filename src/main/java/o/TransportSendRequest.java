package o;

/**
 * Built through the nested onTransact builder; only the String and EventTransportContext setters are public
 * outside the package.
 */
abstract class TransportSendRequest {

    public abstract String asBinder();

    public abstract EventTransportContext read();

    public abstract TransportEncoding RemoteActionCompatParcelizer();

    abstract MenuRes<?> onTransact();

    abstract TransportTransformer<?, byte[]> asInterface();

    /**
     * Every setter returns the builder for chaining; asBinder() produces the value.
     */
    public static abstract class onTransact {
        public abstract onTransact RemoteActionCompatParcelizer(String str);

        abstract onTransact RemoteActionCompatParcelizer(MenuRes<?> menuRes);

        abstract onTransact RemoteActionCompatParcelizer(TransportTransformer<?, byte[]> navigationRes);

        abstract onTransact onTransact(TransportEncoding nonUiContext);

        public abstract onTransact read(EventTransportContext rattr);

        public abstract TransportSendRequest asBinder();
    }
}
