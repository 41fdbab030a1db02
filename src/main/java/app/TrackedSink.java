package app;

/**
 * A log sink that SinkLookup can find among the registered ones.
 */
public abstract class TrackedSink extends Logging.Sink {
}
