package o;

import java.util.List;

/** An error's class name, message, stack frames and cause, as ThrowableInfo adapts a Throwable. */
public interface ErrorInfo {
    String className();

    String message();

    List<StackTraceElement> stackTrace();

    ErrorInfo cause();
}
