package o;

import java.util.List;

/** An error held as its parts. */
public final class setImportance implements shouldVibrate {
    private final String className;
    private final String message;
    private final List<StackTraceElement> frames;
    private final shouldVibrate cause;

    public setImportance(String className, String message, List<StackTraceElement> frames, shouldVibrate cause) {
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

    public shouldVibrate onTransact() {
        return this.cause;
    }
}
