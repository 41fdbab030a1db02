/*
 * Marker interface that adds no members to Contract.
 */
package app;

public interface SubContract extends Contract {
}
