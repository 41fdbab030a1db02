package o;

/** Holds the head of a byte record; asInterface gives the whole record. */
public abstract class startSupportActionModeFromWindow {
    final byte[] head;

    startSupportActionModeFromWindow(byte[] head) {
        this.head = head;
    }

    abstract byte[] asInterface();
}
