package o;

import common.WrapMode;

/**
 * Translates WrapMode ordinals to the fixed case labels 1 and 2.
 */
public final class WrapModeSwitchMap {
    public static final int[] $SwitchMap$o$WrapMode = new int[WrapMode.values().length];

    static {
        $SwitchMap$o$WrapMode[WrapMode.NO_WRAP.ordinal()] = 1;
        $SwitchMap$o$WrapMode[WrapMode.WRAP.ordinal()] = 2;
    }
}
