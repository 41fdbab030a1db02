package app;

/** A type substitution a callable member can be put through. */
public interface Substitution {
}
