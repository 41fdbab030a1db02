package o;

/** Marks the constructor a builder uses; callers pass null. */
public final class BuilderToken {
}
