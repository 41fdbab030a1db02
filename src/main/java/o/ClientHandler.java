/*
 * Dispatches ServiceClient messages on a looper by their what code. The arg1 field carries the
 * request id, and messages whose id differs from the client's current requestId are stale and are
 * only cleaned up. Codes 1, 2 and 7 carry a PendingCallback in obj, which is either delivered or
 * cancelled and unregistered. Codes 3, 4 and 5 report a failure through callbacks.onFailure and
 * handleFailure. Code 6 reports a suspension with its cause in arg2.
 */
package o;

import android.app.PendingIntent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

final class ClientHandler extends AppCompatDelegateImplApi26Impl {
	final ServiceClient client;

	public ClientHandler(ServiceClient client, Looper looper) {
		super(looper);
		this.client = client;
	}

	/**
	 * Cancels and then unregisters the PendingCallback held in obj, so it must only see messages
	 * whose obj is a PendingCallback.
	 */
	private static final void releaseMessage(Message message) {
		Object obj = message.obj;
		var holder = (PendingCallback) obj;
		holder.cancel();
		holder.unregister();
	}

	/**
	 * Codes 1, 2 and 7 are the ones whose obj is a PendingCallback.
	 */
	private static final boolean isRequestMessage(Message message) {
		return message.what == 2 || message.what == 1 || message.what == 7;
	}

	@Override
	public final void handleMessage(Message message) {
		var reqId = this.client.requestId.get();
		var msgId = message.arg1;
		// messages from an outdated request are only cleaned up
		if(reqId != msgId) {
			if(isRequestMessage(message)) {
				releaseMessage(message);
			}
		} else if((message.what == 1 || message.what == 7 ||
			(message.what == 4 && !this.client.allowsFallback()) ||
			message.what == 5) && !this.client.isConnectionPending()) {
			// Codes 1, 7 and 5, and code 4 when the client allows no fallback, are released rather
			// than handled while no connection is pending.
			releaseMessage(message);
		} else {
			ConnectionResult result;
			if(message.what == 4) {
				// Code 4 first stores arg2 as the last result, so the failure reported below can
				// use it.
				ServiceClient.setLastResult(this.client,
					new ConnectionResult(message.arg2));
				// When access$3300 holds and tryFallback fails, the client moves via access$3400
				// with 3 instead of reporting a failure.
				if(ServiceClient.access$3300(this.client) &&
					!ServiceClient.tryFallback(this.client)) {
					ServiceClient.access$3400(this.client, 3, null);
				} else {
					if(ServiceClient.getLastResult(this.client) != null) {
						result = ServiceClient.getLastResult(this.client);
					} else {
						// Without a stored last result, the failure is reported with a result of
						// code 8.
						result = new ConnectionResult(8);
					}
					this.client.callbacks.onFailure(result);
					this.client.handleFailure(result);
				}
			} else if(message.what == 5) {
				if(ServiceClient.getLastResult(this.client) != null) {
					result = ServiceClient.getLastResult(this.client);
				} else {
					result = new ConnectionResult(8);
				}
				this.client.callbacks.onFailure(result);
				this.client.handleFailure(result);
			} else if(message.what == 3) {
				Object meta = message.obj;
				// obj is used as the resolution intent only when it is a PendingIntent; otherwise
				// the result gets null.
				var pendingIntent =
					meta instanceof PendingIntent ? (PendingIntent) message.obj : null;
				result = new ConnectionResult(message.arg2, pendingIntent);
				this.client.callbacks.onFailure(result);
				this.client.handleFailure(result);
			} else if(message.what == 6) {
				// Code 6 moves the client via access$3400 with 5, notifies any suspend listener
				// with the arg2 cause, calls handleSuspended, then calls access$3200.
				ServiceClient.access$3400(this.client, 5, null);
				if(ServiceClient.getSuspendListener(this.client) != null) {
					ServiceClient.getSuspendListener(this.client).onSuspended(message.arg2);
				}

				this.client.handleSuspended(message.arg2);
				ServiceClient.access$3200(this.client, 5, 1, null);
			} else if(message.what == 2 && !this.client.isConnected()) {
				// A code 2 message that arrives while the client is not connected is dropped, not
				// delivered.
				releaseMessage(message);
			} else if(isRequestMessage(message)) {
				Object obj = message.obj;
				var holder = (PendingCallback) obj;
				// Remaining codes 1, 2 and 7 run their callback.
				holder.deliver();
			} else {
				var what = message.what;
				var error = new Exception();
				// Any other code is logged through Log.wtf with a fresh exception for the stack
				// trace.
				Log.wtf("GmsClient", "Don\'t know how to handle message: " + what, error);
			}
		}
	}
}
