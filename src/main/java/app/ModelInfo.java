/*
 * An empty final class that ModelInfoEncoder casts its input to.
 */
package app;

public final class ModelInfo {
}
