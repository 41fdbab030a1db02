package o;

import kotlin.reflect.KVariance;

public final class KVarianceWhenMappings {
    /**
     * Indexed by enum ordinal: the three listed constants map to cases 1 to 3, and any other maps
     * to 0.
     */
    public static final int[] $SwitchMap$o$setVerticalChainWeight = new int[KVariance.values().length];

    static {
        $SwitchMap$o$setVerticalChainWeight[KVariance.INVARIANT.ordinal()] = 1;
        $SwitchMap$o$setVerticalChainWeight[KVariance.IN.ordinal()] = 2;
        $SwitchMap$o$setVerticalChainWeight[KVariance.OUT.ordinal()] = 3;
    }
}
