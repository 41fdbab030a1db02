/*
 * Pending-send entry that carries a per-element handler and runs it on the element when the
 * element is dropped or the entry is removed. Any failure from the handler is reported to the
 * waiter's execution context instead of being thrown.
 */
package app;

import kotlin.Unit;

public final class CallbackRunner<E> extends PendingSend<E> {
	private ElementHandler<E, Unit> callback;

	public CallbackRunner(E element, Waiter<? super Unit> controller, ElementHandler<? super E, Unit> block) {
		super(element, controller);
		this.callback = (ElementHandler<E, Unit>) block;
	}

	@Override
	public final void dropElement() {
		ElementHandler<E, Unit> handler = this.callback;
		Object element = this.getElement();
		ExecutionContext context = waiter.getContext();
		HandlerFailure value = ElementHandlers.invokeCatching(handler, element, null);
		if (value != null) {
			ErrorReporter.report(context, (Throwable) value);
		}
	}

	@Override
	public final boolean remove() {
		// The handler runs only after a successful base removal, and true is returned even when
		// the handler fails.
		if (!super.remove()) {
			return false;
		} else {
			ElementHandler<E, Unit> handler = this.callback;
			Object element = this.getElement();
			ExecutionContext context = waiter.getContext();
			HandlerFailure value = ElementHandlers.invokeCatching(handler, element, null);
			if (value != null) {
				ErrorReporter.report(context, (Throwable) value);
			}

			return true;
		}
	}
}
