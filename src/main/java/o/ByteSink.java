package o;

/** Takes encoded bytes one at a time. */
public interface ByteSink {
    void writeByte(byte b);
}
