package app;

/** A declared class a TypeConfiguration is asked about. */
public interface Descriptor {
}
