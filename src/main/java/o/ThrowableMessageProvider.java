package o;

/** Turns a Throwable into text for the user. */
public interface ThrowableMessageProvider {
    boolean asBinder(Throwable throwable);

    String asInterface(Throwable throwable);

    String read(Throwable throwable);

    Boolean RemoteActionCompatParcelizer(Throwable throwable);
}
