/*
 * Control message with type byte 13, an empty payload and the name "Ping". It reports that no
 * response is expected.
 */
package app;

public final class PingMessage extends ControlMessage {
    public PingMessage() {
        super((byte) 13);
    }

    @Override // app.ControlMessage
    protected final byte[] getPayload() {
        return new byte[0];
    }

    @Override // app.ControlMessage
    public final String getName() {
        return "Ping";
    }

    @Override // app.ControlMessage
    public final boolean hasResponse() {
        return false;
    }
}
