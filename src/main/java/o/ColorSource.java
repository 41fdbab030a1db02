/*
 * Marker interface that extends app.ValueSource and adds no members.
 */
package o;

public interface ColorSource extends app.ValueSource {
}
