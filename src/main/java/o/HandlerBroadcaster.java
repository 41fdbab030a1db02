/*
 * Fans one message out to every non-null Handler in a public map keyed by name. Each broadcast
 * holds the instance lock while it iterates, so broadcasts from different threads don't
 * interleave. The id travels in arg1 with -1 in arg2, and what is 2 with an object payload and 1
 * without one. The bundle variant instead uses the id itself as what.
 */
package o;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

public final class HandlerBroadcaster {
    public HashMap<String, Handler> handlers = new HashMap<String,Handler>();

    public final void broadcastWithObject(int id, Object message) {
        synchronized (this) {
            for (String eachKey : handlers.keySet()) {
                Handler eachHandler = handlers.get(eachKey);
                if (eachHandler != null) {
                    // The same payload object is attached to each handler's message, not a copy
                    // per handler.
                    Message msg = eachHandler.obtainMessage(2, id, -1, message);
                    msg.sendToTarget();
                }
            }
        }
    }

    public final void broadcast(int id) {
        synchronized (this) {
            for (String eachKey : handlers.keySet()) {
                Handler eachHandler = handlers.get(eachKey);
                if (eachHandler != null) {
                    Message msg = eachHandler.obtainMessage(1, id, -1);
                    msg.sendToTarget();
                }
            }
        }
    }

    public final void broadcastWithBundle(int id, Bundle bundle) {
        synchronized (this) {
            for (String eachKey : handlers.keySet()) {
                Handler eachHandler = handlers.get(eachKey);
                if (eachHandler != null) {
                    try {
                        // The id becomes the what code here, and every message gets the same
                        // Bundle instance.
                        Message msg = eachHandler.obtainMessage(id);
                        msg.setData(bundle);
                        eachHandler.sendMessage(msg);
                    } catch (Exception e) {
                        Logger.info("MultipleHandlers incalid handler" + e.getMessage());
                    }
                }
            }
        }
    }
}
