/*
 * Maps each alignment constant's ordinal to a fixed case number from 1 to 4 so that switch
 * statements can branch on it.
 */
package o;

public final class PlacementSwitchMap {
    /**
     * Sized from the enum's current constants; any constant not assigned below keeps the value 0
     * and falls to the switch's default branch.
     */
    public static final int[] $SwitchMap$o$Placement = new int[Alignment.values().length];

    static {
        $SwitchMap$o$Placement[Alignment.CENTER.ordinal()] = 1;
        $SwitchMap$o$Placement[Alignment.END.ordinal()] = 2;
        $SwitchMap$o$Placement[Alignment.START.ordinal()] = 3;
        $SwitchMap$o$Placement[Alignment.BLOCK.ordinal()] = 4;
    }
}
