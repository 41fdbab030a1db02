package o;

import java.util.List;

/** An error: class name, message, stack frames and cause. */
public interface shouldVibrate {
    String asBinder();

    String read();

    List<StackTraceElement> RemoteActionCompatParcelizer();

    shouldVibrate onTransact();
}
