/*
 * NullableHolder subclass whose only constructor is private and passes null upward.
 */
package app;

final class NullSafeBase extends NullableHolder {
	private NullSafeBase() {
		super(null);
	}
}
