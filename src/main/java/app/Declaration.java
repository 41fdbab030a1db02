package app;

/** A declared element. */
public interface Declaration {
}
