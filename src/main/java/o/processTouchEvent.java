/*
 * Sends a coroutine exception to the CoroutineExceptionHandler found in the given context. When
 * there is no handler, or the handler itself throws, it falls back to
 * getTransitionsWithState.read.
 */
package o;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class processTouchEvent {

    /**
     * Invokes handleException for the handler in the given context.
     */
    public static final void asInterface(genSpline context, Throwable exception) {
        try {
            CoroutineExceptionHandler handler =
              (CoroutineExceptionHandler) context.get((genSpline.asInterface) CoroutineExceptionHandler.Key);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable e) {
            // When the handler throws a different exception, that failure is wrapped in a
            // RuntimeException. The wrapper is then passed together with the original to
            // addIfNotNull.asInterface.asInterface, and the wrapper goes to the fallback.
            if (exception != e) {
                Throwable wrapped = new RuntimeException("Exception while trying to handle coroutine exception", e);
                if (wrapped != exception) {
                    addIfNotNull.asInterface.asInterface(wrapped, exception);
                }
                exception = wrapped;
            }
            getTransitionsWithState.read(context, exception);
            return;
        }
        getTransitionsWithState.read(context, exception);
    }

}
