/*
 * Reports errors, start and stop messages, and events tagged with an id, plus a four-value State
 * enum.
 */
package o;

public interface StatusCallback {
    enum State {
        TurningOn,
        On,
        TurningOff,
        Off
    }

    void onError( String errorText);
    void onStarted(String message);
    void onStopped(String message);
    void onEvent( String  eventId , String message);
}
