/*
 * Creates one getApplyElevation at class load from four Map casts of
 * makeWidgetCycle.RemoteActionCompatParcelizer, and returns that instance to every caller.
 */
package o;

import java.util.Map;

public final class ConstraintSetHolder {
    private static final getApplyElevation CONSTRAINTS;

    static {
        makeWidgetCycle emptyCycle = makeWidgetCycle.RemoteActionCompatParcelizer;
        KotlinIntrinsics.asInterface(emptyCycle, "");
        // The cast throws ClassCastException during class initialization if the value is not a
        // Map, which leaves the class unusable.
        Map emptyMap = (Map) emptyCycle;
        makeWidgetCycle emptyCycle2 = makeWidgetCycle.RemoteActionCompatParcelizer;
        KotlinIntrinsics.asInterface(emptyCycle2, "");
        Map emptyMap2 = (Map) emptyCycle2;
        makeWidgetCycle emptyCycle3 = makeWidgetCycle.RemoteActionCompatParcelizer;
        KotlinIntrinsics.asInterface(emptyCycle3, "");
        Map emptyMap3 = (Map) emptyCycle3;
        makeWidgetCycle emptyCycle4 = makeWidgetCycle.RemoteActionCompatParcelizer;
        KotlinIntrinsics.asInterface(emptyCycle4, "");
        Map emptyMap4 = (Map) emptyCycle4;
        CONSTRAINTS = (getApplyElevation) new getConstraint(emptyMap, emptyMap2, emptyMap3, emptyMap4);
    }

    /**
     * Never builds a new object; repeated calls return the same one.
     */
    public static final getApplyElevation getConstraints() {
        return CONSTRAINTS;
    }
}
