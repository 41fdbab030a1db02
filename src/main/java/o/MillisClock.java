package o;

/** What EventClockFactory supplies. */
public interface MillisClock {
    /** The current time in milliseconds, by this clock. */
    long asBinder();
}
