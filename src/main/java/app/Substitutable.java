package app;

/** Something a type substitution can be applied to, giving a T. */
public interface Substitutable<T> {
}
