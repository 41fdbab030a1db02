/*
 * Declares an interface that only combines keySet and setCornerRadius and adds no members of its
 * own.
 */
package o;

public interface CollectionContract extends keySet, setCornerRadius {
}
