/*
 * Writes events to named Channels as "event|{...}" text, stamping each one with the current time
 * plus a configured offset. send always targets the "evolve" channel, sendTo uses the given sid,
 * and sendWithAttachments passes the formatted bytes and attachment pairs through PayloadEncoder.
 * Every write runs under this object's monitor, so messages from different threads are not
 * interleaved.
 */
package o;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Locale;

import core.Channel;

public final class TimestampedLogWriter implements EventSender {
    public static TimestampedLogWriter instance;
    private EvolveConfig settings;
    private MessageBuffer buffer;

    public TimestampedLogWriter() {
        settings = EvolveConfig.getInstance();
        buffer = new MessageBuffer();
    }

    @Override
    public final void sendTo(final String sid, final String event, final String payload) {
        synchronized (this) {
            final String formatted = formatPayload(event, payload);
            Channel.forName(sid).write(formatted.getBytes());
        }
    }

    @Override
    public final void send(final String event, final String payload) {
        synchronized (this) {
            synchronized (this) {
                final String formatted = formatPayload(event, payload);
                Channel.forName("evolve").write(formatted.getBytes());
            }
        }
    }

    // '|' separates the event from the JSON body, so it is replaced in the event
    private String formatPayload(final String event, final String payload) {
        long timestamp = System.currentTimeMillis();
        long t_d = settings.getLong("[defaults]evolveserver_timestamp_offset");
        final String sanitizedEvent = event.replace('|', '!');
        // The payload is inserted as it is, so it must already be JSON text. With event "a|b",
        // payload {"x":1}, time 1000 and offset 50, the output is a!b|{"_ts":1050,
        // "payload":{"x":1}}.
        return String.format(
                Locale.ROOT,
                "%s|{\"_ts\":%d, \"payload\":%s}",
                sanitizedEvent,
                (timestamp + t_d),
                payload);
    }

    @Override
    public final void sendWithAttachments(final String sid, final String event, final String payload,
                                          final ArrayList<Pair<String, String>> content) {
        synchronized (this) {
            final String formatted = formatPayload(event, payload);
            Channel.forName(sid).write(PayloadEncoder.encode(formatted.getBytes(), content));
        }
    }
}
