package app;

/** Output that scalar adapters write values to. */
public interface ValueWriter {
    void writeNumber(int value);

    void writeBoolean(boolean value);
}
