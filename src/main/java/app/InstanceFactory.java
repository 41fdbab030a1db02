package app;

/**
 * Generic factory contract whose single create method returns a T.
 */
public interface InstanceFactory<T> {
    T create();
}
