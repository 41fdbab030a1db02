package o;

/**
 * Two-argument callback; the builder keeps one for register and one for unregister.
 */
public interface RemoteCall<T, U> {
  void accept(T t, U u);
}
