package app;

/**
 * Tag passed to package-private constructors to mark the caller as allowed.
 */
final class AccessTag {
}
