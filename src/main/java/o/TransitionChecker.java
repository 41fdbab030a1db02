package o;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;

public interface TransitionChecker {
    boolean accepts(KotlinType rootExpr, KotlinType rootParent);

    boolean acceptsReverse(KotlinType rootExpr, KotlinType rootParent);

    /**
     * Set when the interface initialises, to the shared checker held by TransitionTrigger.Holder.
     */
    TransitionChecker INSTANCE = defaultInstance();

    static TransitionChecker defaultInstance() {
        TransitionTrigger.Holder holder = TransitionTrigger.INSTANCE;
        return TransitionTrigger.Holder.getInterpolator();
    }

    interface FrameComparator {
        boolean check(TypeConstructor frame, TypeConstructor frame2);
    }
}
