/*
 * Maps each getHorizontalMargins.asBinder ordinal to a switch label: REMOVE gets 1, all others 0.
 */
package o;

public final class SwitchMaps {
    public static final int[] $SwitchMap$o$getHorizontalMargins$asBinder = new int[getHorizontalMargins.asBinder.values().length];

    static {
        $SwitchMap$o$getHorizontalMargins$asBinder[getHorizontalMargins.asBinder.REMOVE.ordinal()] = 1;
    }
}
