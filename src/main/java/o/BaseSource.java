/*
 * Marker interface that adds no members to Source, only narrowing its type.
 */
package o;

public interface BaseSource extends Source {
}
