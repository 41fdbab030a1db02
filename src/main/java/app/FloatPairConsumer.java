package app;

/**
 * Receives two float values.
 */
public interface FloatPairConsumer {
    void accept(float first, float second);
}
