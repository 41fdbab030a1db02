package o;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;

public interface KotlinSubtypeChecker {
    boolean accepts(KotlinType rootExpr, KotlinType rootParent);

    boolean acceptsReverse(KotlinType rootExpr, KotlinType rootParent);

    /**
     * Set when the interface initialises, to the shared checker held by RefinedKotlinSubtypeChecker.Holder.
     */
    KotlinSubtypeChecker INSTANCE = defaultInstance();

    static KotlinSubtypeChecker defaultInstance() {
        RefinedKotlinSubtypeChecker.Holder holder = RefinedKotlinSubtypeChecker.INSTANCE;
        return RefinedKotlinSubtypeChecker.Holder.getInterpolator();
    }

    interface FrameComparator {
        boolean check(TypeConstructor frame, TypeConstructor frame2);
    }
}
