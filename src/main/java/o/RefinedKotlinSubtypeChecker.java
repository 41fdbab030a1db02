package o;

import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

public interface RefinedKotlinSubtypeChecker extends KotlinSubtypeChecker {
    Holder INSTANCE = Holder.INSTANCE;

    KotlinTypeRefiner source();

    OverridingUtil size();

    final class Holder {
        static final Holder INSTANCE = new Holder();
        /**
         * One checker built with the default source when Holder loads. Every getInterpolator call
         * returns this same object.
         */
        private static final KotlinSubtypeCheckerImpl interpolator = new KotlinSubtypeCheckerImpl((KotlinTypeRefiner) KotlinTypeRefiner.Default.INSTANCE);

        private Holder() {
        }

        public static KotlinSubtypeCheckerImpl getInterpolator() {
            return interpolator;
        }
    }
}
