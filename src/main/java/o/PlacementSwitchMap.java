package o;

public final class PlacementSwitchMap {
    /**
     * Values start at 1 so that 0 marks an ordinal with no case.
     */
    public static final int[] $SwitchMap$o$Placement = new int[Placement.values().length];

    static {
        $SwitchMap$o$Placement[Placement.CENTER.ordinal()] = 1;
        $SwitchMap$o$Placement[Placement.END.ordinal()] = 2;
        $SwitchMap$o$Placement[Placement.START.ordinal()] = 3;
        $SwitchMap$o$Placement[Placement.BLOCK.ordinal()] = 4;
    }
}
