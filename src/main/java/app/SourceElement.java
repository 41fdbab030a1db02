package app;

/** A declaration that knows where it comes from. */
public interface SourceElement {
}
