package o;

public final class setContentDescription implements getElevation<getText> {
    @Override // o.getElevation
    public final getText read() {
        return new setTabListener();
    }

    public static final class Holder {
        /**
         * Created on first access to Holder and shared by all callers.
         */
        public static final setContentDescription INSTANCE = new setContentDescription();
    }
}
