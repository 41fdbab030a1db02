package o;

public final class onProgress {
    /**
     * Indexed by enum ordinal, this maps each listed constant to switch case 1 to 3. Constants not
     * listed stay 0.
     */
    public static final int[] $SwitchMap$o$setHorizontalChainWeight$asInterface = new int[setHorizontalChainWeight.asInterface.values().length];

    static {
        $SwitchMap$o$setHorizontalChainWeight$asInterface[setHorizontalChainWeight.asInterface.EXTENSION_RECEIVER.ordinal()] = 1;
        $SwitchMap$o$setHorizontalChainWeight$asInterface[setHorizontalChainWeight.asInterface.INSTANCE.ordinal()] = 2;
        $SwitchMap$o$setHorizontalChainWeight$asInterface[setHorizontalChainWeight.asInterface.VALUE.ordinal()] = 3;
    }
}
