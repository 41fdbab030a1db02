package o;

/** First value of a TripleCallback. */
public interface EventTransportContext {
}
