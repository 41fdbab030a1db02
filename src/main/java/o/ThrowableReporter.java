/*
 * Result callback that casts its result to Throwable and reports it through Logger with a fixed
 * prefix.
 */
package o;

public final class ThrowableReporter implements ResultCallback {
	@Override
	public final void onResult(Object throwable) {
		Throwable th = (Throwable) throwable;
		Logger.report("Throwable Exception in DisplayAPIBelrivio.displayLayout5OnBelrivioHS50.setLayout.onFail(): " + th);
	}
}
