/*
 * Declares an empty interface that extends ValueProvider without adding members.
 */
package o;

public interface SimpleValueProvider extends ValueProvider {
}
