/*
 * Fans out each logged event to a list of record sinks, in the order they were added. The list
 * holds one TypeDispatcher when the options are enabled; otherwise it stays empty and log does
 * nothing.
 */
package app;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import o.EncodedEvent;
import o.RecordSink;

public final class CompositeEventHandler implements RecordSink {
    final List<RecordSink> handlers = new ArrayList();

    public CompositeEventHandler(Context context, HandlerOptions options) {
        if (options.isEnabled()) {
            this.handlers.add(new TypeDispatcher(context, options));
        }
    }

    @Override // app.EventHandler
    public final void log(EncodedEvent event) {
        for (RecordSink handler : this.handlers) {
            handler.log(event);
        }
    }
}
