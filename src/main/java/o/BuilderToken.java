package o;

/** Marks the constructor a builder uses; callers pass null. */
final class BuilderToken {
}
