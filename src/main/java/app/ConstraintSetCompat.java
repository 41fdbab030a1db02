/*
 * Marker interface adding nothing to what it inherits from BaseContract.
 */
package app;

public interface ConstraintSetCompat extends BaseContract {
}
