/*
 * Maps Variance ordinals to switch case numbers: INVARIANT to 1, IN_VARIANCE to 2 and OUT_VARIANCE
 * to 3. Any other ordinal stays 0.
 */
package o;

import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class VarianceMappings {
    public static final int[] $SwitchMap$o$Variance = new int[Variance.values().length];

    static {
        $SwitchMap$o$Variance[Variance.INVARIANT.ordinal()] = 1;
        $SwitchMap$o$Variance[Variance.IN_VARIANCE.ordinal()] = 2;
        $SwitchMap$o$Variance[Variance.OUT_VARIANCE.ordinal()] = 3;
    }
}
