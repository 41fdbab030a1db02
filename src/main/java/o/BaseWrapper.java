/*
 * Abstract generic wrapper that hands its delegate straight to ValueWrapper's constructor.
 */
package o;

public abstract class BaseWrapper<T> extends ValueWrapper<T> {
	protected BaseWrapper(T delegate) {
		super(delegate);
	}
}
