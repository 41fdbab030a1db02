package o;

/**
 * Two-argument callback; the builder keeps one for register and one for unregister.
 */
public interface RegisterCallback<T, U> {
  void accept(T t, U u);
}
