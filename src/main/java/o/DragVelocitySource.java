package o;

public interface DragVelocitySource extends Sink {
    /**
     * Takes each payload; this is the only method added to Sink.
     */
    void accept(Payload payload);
}
