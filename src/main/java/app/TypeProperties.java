package app;

/** The extra properties a wrapped type carries. */
public interface TypeProperties {
}
