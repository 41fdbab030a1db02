/*
 * Marker interface adding nothing to BaseContract.
 */
package app;

public interface DerivedContract extends BaseContract {
}
