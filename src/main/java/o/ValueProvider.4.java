/*
 * Abstract class whose toString returns the string form of provideValue's result.
 */
package o;

public abstract class ValueProvider {
	protected ValueProvider() {
	}

	protected abstract Object provideValue();

	@Override
	public final String toString() {
		return this.provideValue().toString();
	}
}
