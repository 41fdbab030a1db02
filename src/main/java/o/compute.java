package o;

/** Continuation of setContentPadding.process. */
public interface compute<T> {
}
