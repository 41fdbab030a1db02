package o;

/** What setContentDescription supplies. */
public interface MillisClock {
    /** The current time in milliseconds, by this clock. */
    long asBinder();
}
