package o;

import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.firebase.encoders.proto.ProtobufEncoder;
import java.nio.charset.StandardCharsets;

/** ML Kit's log event as the loggers send it (o.EncodedEvent): the payload with the type and metadata they set; CommonLogSerializer writes it. */
public final class LogEvent implements EncodedEvent {
    final DetectionEventBuilder payload;
    EventType type;
    MetadataBuilder metadata;

    LogEvent(DetectionEventBuilder payload) {
        this.payload = payload;
    }

    @Override
    public EncodedEvent setTag(EventTag tag) {
        this.type = (EventType) tag;
        return this;
    }

    @Override
    public EncodedEvent setOptions(EventOptions options) {
        this.metadata = (MetadataBuilder) options;
        return this;
    }

    // Made by LogEvents.create, which gives code 0 (sent as telemetry).
    @Override
    public int getCode() {
        return 0;
    }

    // Format 0 is JSON (compact leaves out null values), any other format is proto.
    @Override
    public byte[] encode(int format, boolean compact) {
        if (format == 0) {
            return new JsonDataEncoderBuilder().registerEncoder(LogEvent.class, CommonLogSerializer.INSTANCE).ignoreNullValues(compact).build().encode(this).getBytes(StandardCharsets.UTF_8);
        }
        return ProtobufEncoder.builder().registerEncoder(LogEvent.class, CommonLogSerializer.INSTANCE).build().encode(this);
    }

    @Override
    public String getName() {
        return type.name();
    }
}
