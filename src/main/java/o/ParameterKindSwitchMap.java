package o;

import kotlin.reflect.KParameter;

public final class ParameterKindSwitchMap {
    /**
     * Indexed by enum ordinal, this maps each listed constant to switch case 1 to 3. Constants not
     * listed stay 0.
     */
    public static final int[] $SwitchMap$o$setHorizontalChainWeight$asInterface = new int[KParameter.Kind.values().length];

    static {
        $SwitchMap$o$setHorizontalChainWeight$asInterface[KParameter.Kind.EXTENSION_RECEIVER.ordinal()] = 1;
        $SwitchMap$o$setHorizontalChainWeight$asInterface[KParameter.Kind.INSTANCE.ordinal()] = 2;
        $SwitchMap$o$setHorizontalChainWeight$asInterface[KParameter.Kind.VALUE.ordinal()] = 3;
    }
}
