package o;

public interface StatusListener {
    /**
     * Receives each status change as an integer code.
     */
    void OnStatusChange(int status);
}
