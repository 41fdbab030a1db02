/*
 * Declares an abstract Baseline implementation that adds no members itself.
 */
package app;

public abstract class BaselineBase implements Baseline {
}
