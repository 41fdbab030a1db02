package o;

/** What setContentDescription supplies. */
public interface getText {
    /** The current time in milliseconds, by this clock. */
    long asBinder();
}
