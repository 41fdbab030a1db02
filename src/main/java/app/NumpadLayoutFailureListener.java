/*
 * Logs a numpad layout failure; the argument must be a Throwable, and null is logged as "null".
 */
package app;

public final class NumpadLayoutFailureListener implements FailureListener {
    @Override
    public final void onFail(Object obj) {
        Throwable throwable = (Throwable) obj;
        AppLog.error("Throwable Exception in DisplayAPIBelrivio.displayNumpad.setLayout.onFail(): " + throwable);
    }
}
