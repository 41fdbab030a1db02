package o;

import java.util.ArrayList;
import java.util.List;

public abstract class PackagePrefixStackTraceFilter extends AbstractThrowableFilter {
  public PackagePrefixStackTraceFilter(String packagePrefix) {
    super(packagePrefix);
  }

  @Override
  public final ThrowableData RemoteActionCompatParcelizer(ThrowableData throwable) {
    List<StackTraceElement> frames = throwable.RemoteActionCompatParcelizer();
    List<StackTraceElement> filtered = new ArrayList<>(frames.size());
    for (StackTraceElement frame : frames) {
      if (read(frame.getClassName(), getValues())) {
        filtered.add(frame);
      }
    }

    ThrowableData cause = throwable.onTransact();
    if (cause != null) {
      cause = RemoteActionCompatParcelizer(cause);
    }

    return new ThrowableStore(
      throwable.asBinder(),
      throwable.read(),
      filtered,
      cause
    );
  }

  protected static boolean read(String className, String packagePrefix) {
    // The prefix must end at a package boundary. "com.a" matches "com.a" and "com.a.B", but not
    // "com.ab".
    return className.startsWith(packagePrefix)
      && (packagePrefix.length() == className.length() || className.charAt(packagePrefix.length()) == '.');
  }

  protected abstract boolean read(String className, List<String> parents);
}
