package o;

import java.util.List;

/** An error held as its parts. */
public final class ThrowableStore implements ThrowableData {
    private final String className;
    private final String message;
    private final List<StackTraceElement> frames;
    private final ThrowableData cause;

    public ThrowableStore(String className, String message, List<StackTraceElement> frames, ThrowableData cause) {
        this.className = className;
        this.message = message;
        this.frames = frames;
        this.cause = cause;
    }

    public String asBinder() {
        return this.className;
    }

    public String read() {
        return this.message;
    }

    public List<StackTraceElement> RemoteActionCompatParcelizer() {
        return this.frames;
    }

    public ThrowableData onTransact() {
        return this.cause;
    }
}
