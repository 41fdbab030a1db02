package app;

/** A declaration a descriptor describes. */
public interface BaseDescriptor {
}
