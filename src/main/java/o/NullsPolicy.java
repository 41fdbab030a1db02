package o;

/**
 * Constants only; the effect of each value is decided by the code that reads it.
 */
public enum NullsPolicy {
	SET,
	SKIP,
	FAIL,
	AS_EMPTY,
	DEFAULT
}
