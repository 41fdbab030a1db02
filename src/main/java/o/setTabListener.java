package o;

/** The getText that setContentDescription supplies. */
public class setTabListener implements getText {
    /** Wall-clock time; ElapsedRealtimeClock is the clock that counts from boot. */
    @Override
    public long asBinder() {
        return System.currentTimeMillis();
    }
}
