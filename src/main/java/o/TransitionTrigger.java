package o;

public interface TransitionTrigger extends TransitionChecker {
    Holder INSTANCE = Holder.INSTANCE;

    TransitionSource source();

    TransitionSize size();

    final class Holder {
        static final Holder INSTANCE = new Holder();
        /**
         * One checker built with the default source when Holder loads. Every getInterpolator call
         * returns this same object.
         */
        private static final TransitionCheckerImpl interpolator = new TransitionCheckerImpl((TransitionSource) TransitionSource.Default.INSTANCE);

        private Holder() {
        }

        public static TransitionCheckerImpl getInterpolator() {
            return interpolator;
        }
    }
}
