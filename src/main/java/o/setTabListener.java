package o;

/** The MillisClock that setContentDescription supplies. */
public class setTabListener implements MillisClock {
    /** Wall-clock time; ElapsedRealtimeClock is the clock that counts from boot. */
    @Override
    public long asBinder() {
        return System.currentTimeMillis();
    }
}
