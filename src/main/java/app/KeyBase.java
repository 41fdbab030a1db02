package app;

/** Base type of keys (TypedKey). */
public interface KeyBase {
}
