/*
 * Adapts a WireMessage's header and body bytes to the EncodedData interface. It turns
 * MessageException into EncodingException, and both offsets are always 0.
 */
package app;

public abstract class EncodedMessage extends WireMessage implements EncodedData {
    public EncodedMessage(byte b) {
        super(b);
    }

    @Override // app.EncodedData
    public final byte[] getEncodedHeader() throws EncodingException {
        try {
            return getHeaderBytes();
        } catch (MessageException e) {
            // Wraps the MessageException's cause rather than the MessageException itself, so
            // callers see the underlying failure.
            throw new EncodingException(e.getCause());
        }
    }

    @Override // app.EncodedData
    public final int getEncodedHeaderLength() throws EncodingException {
        // Builds the header again on every call just to measure its length.
        return getEncodedHeader().length;
    }

    @Override // app.EncodedData
    public final byte[] getEncodedBody() throws EncodingException {
        try {
            return getBodyBytes();
        } catch (MessageException e) {
            throw new EncodingException(e.getCause());
        }
    }

    @Override // app.EncodedData
    public final int getHeaderOffset() {
        return 0;
    }

    @Override // app.EncodedData
    public final int getBodyOffset() {
        return 0;
    }

    @Override // app.EncodedData
    public int getBodyLength() {
        return 0;
    }
}
