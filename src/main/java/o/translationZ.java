package o;

public final class translationZ {
    /**
     * Indexed by enum ordinal: the three listed constants map to cases 1 to 3, and any other maps
     * to 0.
     */
    public static final int[] $SwitchMap$o$setVerticalChainWeight = new int[setVerticalChainWeight.values().length];

    static {
        $SwitchMap$o$setVerticalChainWeight[setVerticalChainWeight.INVARIANT.ordinal()] = 1;
        $SwitchMap$o$setVerticalChainWeight[setVerticalChainWeight.IN.ordinal()] = 2;
        $SwitchMap$o$setVerticalChainWeight[setVerticalChainWeight.OUT.ordinal()] = 3;
    }
}
