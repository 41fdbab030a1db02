/*
 * Turns the payload held by a ValueHolder into logging bytes. Callers may swap the options builder
 * with withBuffer and attach a chunk with withChunk before calling encode. encode stores freshly
 * built options on the holder and then serializes the holder's payload, as UTF-8 text for format 0
 * or as raw bytes for any other format. getOwnerTag reads a label from the payload's owner.
 */
package o;

import java.io.UnsupportedEncodingException;

public final class WindowCallbackWrapperApi24Impl implements Transformer {
    /**
     * Options builder; withBuffer replaces it, and encode resets its JSON and flag settings on
     * each call.
     */
    private BitBuffer bitBuffer = new BitBuffer();
    private final ValueHolder holder;

    @Override
    public final Transformer withBuffer(BitBuffer buffer) {
        this.bitBuffer = buffer;
        return this;
    }

    private WindowCallbackWrapperApi24Impl(ValueHolder holder, int ignored) {
        this.holder = holder;
        Initializer.init();
    }

    public static Transformer create(ValueHolder holder) {
        return new WindowCallbackWrapperApi24Impl(holder, 0);
    }

    @Override
    public final String getOwnerTag() {
        Owner owner = this.holder.getPayload().getOwner();
        // Falls back to "NA" when there is no owner or its label is blank.
        if (owner != null && !StringChecks.isBlank(owner.getLabel())) {
            return Sanitizer.sanitize(owner.getLabel());
        }
        return "NA";
    }

    @Override
    public final Transformer withChunk(Chunk chunk) {
        this.holder.setChunk(chunk);
        return this;
    }

    @Override
    public final byte[] encode(int format, boolean flag) {
        // format ^ 1 equals 1 only when format is 0 (0^1=1, 1^1=0, 2^1=3), so the JSON option is
        // true exactly when the UTF-8 text branch below runs.
        this.bitBuffer.setJson(Boolean.valueOf(1 == (format ^ 1)));
        this.bitBuffer.setFlag(Boolean.valueOf(false));
        // Options are stored on the holder before the payload is read and encoded.
        this.holder.setOptions(this.bitBuffer.build());
        try {
            Initializer.init();
            // Format 0 is written as UTF-8 text, any other format as raw bytes
            if (format == 0) {
                Payload payload = this.holder.getPayload();
                return new SaltedHasher().configure(Secret.KEY).withFlag(true).build().encode(payload).getBytes("utf-8");
            }
            Payload payload = this.holder.getPayload();
            ByteSequenceBuilder byteSequenceBuilder = new ByteSequenceBuilder();
            Secret.KEY.configure(byteSequenceBuilder);
            return byteSequenceBuilder.build().encode(payload);
        } catch (UnsupportedEncodingException e) {
            // Only the UTF-8 conversion in the text branch can raise this checked exception; it is
            // rethrown unchecked with the cause kept.
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
        }
    }
}
