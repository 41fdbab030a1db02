/*
 * Contract for a display session that takes events and errors, manages its shown view and exposes
 * a pending task result.
 */
package internal;

import com.belrivio.core.shared.layout.View;
import com.belrivio.core.shared.mellanor.event.Event;

public interface DisplaySession {
    void onEvent(Event event);

    o.Task<?> pendingResult();

    void setView(View view);

    void pushView(View view);

    void updateView(View view);

    void onError(Throwable th);

    boolean isActive();
}
