package app;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class CompositeEventHandler implements EventHandler {
    final List<EventHandler> handlers = new ArrayList();

    /**
     * Holds at most one handler, and only when the options are enabled. Otherwise handle does
     * nothing.
     */
    public CompositeEventHandler(Context context, HandlerOptions options) {
        if (options.isEnabled()) {
            this.handlers.add(new ContextEventHandler(context, options));
        }
    }

    @Override // app.EventHandler
    public final void handle(Event event) {
        for (EventHandler handler : this.handlers) {
            handler.handle(event);
        }
    }
}
