package o;

import java.util.List;

/** An error: class name, message, stack frames and cause. */
public interface ThrowableData {
    String asBinder();

    String read();

    List<StackTraceElement> RemoteActionCompatParcelizer();

    ThrowableData onTransact();
}
