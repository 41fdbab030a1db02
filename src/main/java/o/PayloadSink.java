package o;

public interface PayloadSink extends Sink {
    /**
     * Takes each payload; this is the only method added to Sink.
     */
    void accept(Payload payload);
}
