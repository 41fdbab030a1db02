/*
 * Accepts writes without storing anything and passes each byte count to the buffer's
 * onConnectionSuspended; flush and close do nothing, and the timeout is always SinkTimeout.NONE.
 */
package o;

public final class BlackholeSink implements OkioSink {
    @Override
    public final SinkTimeout read() {
        return SinkTimeout.NONE;
    }

    @Override
    public final void asInterface(OkioBuffer listener, long j) {
        KotlinIntrinsics.read(listener, "");
        listener.onConnectionSuspended(j);
    }

    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }
}
