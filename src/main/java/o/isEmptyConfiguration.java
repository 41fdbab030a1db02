/*
 * Final class with no members; it only provides a type name.
 */
package o;

public final class isEmptyConfiguration {
}
