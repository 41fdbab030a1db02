/*
 * Empty interface with no methods; implementing it adds no behaviour.
 */
package o;

public interface Marker {
}
