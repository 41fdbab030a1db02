/*
 * Adapts a one-argument handler into a cancel handler. Both handle and invoke pass the
 * cancellation cause straight to the wrapped handler. toString gives the handler's class name and
 * this object's hex address for debugging.
 */
package app;

import o.DebugStrings;
import kotlin.Unit;

final class CancelInvoker extends CancelHandler {
    private final Invokable<Throwable, Unit> handler;
    public CancelInvoker(Invokable<? super Throwable, Unit> handler) {
        this.handler = (Invokable<Throwable, Unit>) handler;
    }

    @Override
    public final void handle(Throwable cause) {
        this.handler.invoke(cause);
    }

    @Override
    public final String toString() {
        return "InvokeOnCancel[" + DebugStrings.classSimpleName(this.handler) + '@' + DebugStrings.hexAddress(this) + ']';
    }

    @Override
    public final Object invoke(Object value) {
        // invoke returns Unit.INSTANCE so the object can also act as a function that returns Unit.
        Throwable cause = (Throwable) value;
        this.handler.invoke(cause);
        return Unit.INSTANCE;
    }
}
