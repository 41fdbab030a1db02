/*
 * Tracks two requests, current and pending, and times out the current one through a handler on the
 * main looper. Each request holds its target weakly, and every state change in the public entry
 * points happens under one lock. A timeout posts a message whose object is the request. When that
 * message arrives for a request still tracked, the target is told to dismiss with event 2. Pausing
 * removes the posted timeout, and resuming schedules a new one.
 */
package o;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public final class SnackbarManager {
    public static SnackbarManager instance;
    public final Handler handler;
    public Request current;
    public final Object lock = new Object();
    public Request pending;

    public interface Target {
        void onShow();

        void onDismiss(int event);
    }

    public static final class Request {
        boolean paused;
        public final WeakReference<Target> target;
        public int timeout;

        public Request(int timeout, Target target) {
            this.target = new WeakReference<>(target);
            this.timeout = timeout;
        }
    }

    public SnackbarManager() {
        final SnackbarManager tracker = this;
        Handler.Callback callback = new Handler.Callback() {
            @Override // android.os.Handler.Callback
            public final boolean handleMessage(Message message) {
                if (message.what != 0) {
                    return false;
                }
                Request request = (Request) message.obj;
                synchronized (tracker.lock) {
                    // The message may arrive after its request was replaced or cleared; only a
                    // request still held as current or pending is dismissed.
                    if (tracker.current == request || tracker.pending == request) {
                        tracker.dispatch(request, 2);
                    }
                }
                return true;
            }
        };
        this.handler = new Handler(Looper.getMainLooper(), callback);
    }

    public final void dismiss(Target target, int event) {
        synchronized (this.lock) {
            if (isCurrent(target)) {
                // The current slot is checked first, so if a target matches both slots it is
                // dismissed as current.
                dispatch(this.current, event);
            } else if (isPending(target)) {
                dispatch(this.pending, event);
            }
        }
    }

    public final void clear(Target target) {
        synchronized (this.lock) {
            if (isCurrent(target)) {
                // Emptying the current slot promotes the pending request, if there is one.
                this.current = null;
                if (this.pending != null) {
                    runNext();
                }
            }
        }
    }

    public final void pause(Target target) {
        synchronized (this.lock) {
            if (isCurrent(target)) {
                if (!this.current.paused) {
                    this.current.paused = true;
                    // The request is the message token, so this removes only this request's own
                    // timeout.
                    this.handler.removeCallbacksAndMessages(this.current);
                }
            }
        }
    }

    public final void resume(Target target) {
        synchronized (this.lock) {
            if (isCurrent(target)) {
                if (this.current.paused) {
                    this.current.paused = false;
                    // A full new timeout is scheduled, not the time that was left when paused.
                    schedule(this.current);
                }
            }
        }
    }

    public final boolean isTracking(Target target) {
        boolean tracking;
        synchronized (this.lock) {
            tracking = isCurrent(target) || isPending(target);
        }
        return tracking;
    }

    /**
     * Reads and writes current and pending without locking, so callers must already hold the lock,
     * as clear does.
     */
    public final void runNext() {
        Request request = this.pending;
        if (request != null) {
            this.current = request;
            this.pending = null;
            Target target = request.target.get();
            if (target != null) {
                target.onShow();
            } else {
                // If the pending target has been garbage-collected, nothing is shown and both
                // slots end up empty.
                this.current = null;
            }
        }
    }

    public final boolean dispatch(Request request, int event) {
        Target target = request.target.get();
        if (target != null) {
            // The queued timeout is removed before notifying, so it cannot fire a second
            // dismissal; if the target was collected, false is returned and any timeout stays
            // queued.
            this.handler.removeCallbacksAndMessages(request);
            target.onDismiss(event);
            return true;
        }
        return false;
    }

    public boolean isCurrent(Target target) {
        Request request;
        // False for a null target, an empty slot, or a request whose target is a different or
        // collected object; the comparison is by identity.
        return (target == null || (request = this.current) == null || request.target.get() != target) ? false : true;
    }

    private boolean isPending(Target target) {
        Request request;
        return (target == null || (request = this.pending) == null || request.target.get() != target) ? false : true;
    }

    public final void schedule(Request request) {
        // -2 means the request never times out
        if (request.timeout == -2) {
            return;
        }
        // A positive timeout is used as milliseconds, -1 gives 1500, and 0 or any other negative
        // value gives 2750; for example, a timeout of 4000 waits 4000 ms.
        int delay = request.timeout > 0 ? request.timeout : request.timeout == -1 ? 1500 : 2750;
        // Drops any earlier timeout for this request so only one is ever queued.
        this.handler.removeCallbacksAndMessages(request);
        Handler handler = this.handler;
        handler.sendMessageDelayed(Message.obtain(handler, 0, request), delay);
    }
}
