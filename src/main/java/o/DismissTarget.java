package o;

/**
 * Told when a dialog it opened has been dismissed.
 */
public interface DismissTarget {
    void onDismissed();
}
