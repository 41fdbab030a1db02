/*
 * Returns a new WallTimeClock on each read call. Holder keeps one shared factory, created when
 * Holder is first used.
 */
package o;

public final class EventClockFactory implements InstanceSupplier<MillisClock> {
    @Override // o.getElevation
    public final MillisClock read() {
        return new WallTimeClock();
    }

    public static final class Holder {
        public static final EventClockFactory INSTANCE = new EventClockFactory();
    }
}
