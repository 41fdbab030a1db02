package o;

/** The MillisClock that EventClockFactory supplies. */
public class WallTimeClock implements MillisClock {
    /** Wall-clock time; ElapsedRealtimeClock is the clock that counts from boot. */
    @Override
    public long asBinder() {
        return System.currentTimeMillis();
    }
}
