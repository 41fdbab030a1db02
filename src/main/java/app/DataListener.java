package app;

public interface DataListener {
    void onData(DataChannel channel, byte[] data);
}
