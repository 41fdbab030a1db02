/*
 * Listener stub that wraps each module-install status update in an event and hands that event to
 * the relay.
 */
package app;

import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;

final class UpdateForwarder extends ModuleInstallStatusListenerStub {
	private final ListenerRelay delegate;

	public UpdateForwarder(ListenerRelay relay) {
		this.delegate = relay;
	}

	@Override
	public final void onStatusUpdate(ModuleInstallStatusUpdate update) {
		this.delegate.dispatch(new StatusUpdateEvent(this, update));
	}
}
