package app;

/**
 * Base of the array-backed builders.
 */
abstract class BuilderBase {
}
