package o;

/** Takes ML Kit's encoded log events; o/TransportRecordSink sends them on through datatransport. */
public interface RecordSink {
    void log(EncodedEvent record);
}
