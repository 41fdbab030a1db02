package o;

public final class setContentDescription implements InstanceSupplier<MillisClock> {
    @Override // o.getElevation
    public final MillisClock read() {
        return new setTabListener();
    }

    public static final class Holder {
        /**
         * Created on first access to Holder and shared by all callers.
         */
        public static final setContentDescription INSTANCE = new setContentDescription();
    }
}
