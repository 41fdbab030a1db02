/*
 * Assigns each HexRecordType ordinal a fixed case number from 1 to 7, so switches over the enum
 * stay correct if its constants are reordered; any constant not listed here maps to 0.
 */
package o;

public final class HexRecordTypeSwitchMap {
    public static final int[] $SwitchMap$o$HexRecordType = new int[HexRecordType.values().length];

    static {
        $SwitchMap$o$HexRecordType[HexRecordType.DATA.ordinal()] = 1;
        $SwitchMap$o$HexRecordType[HexRecordType.EOF.ordinal()] = 2;
        $SwitchMap$o$HexRecordType[HexRecordType.EXT_LIN.ordinal()] = 3;
        $SwitchMap$o$HexRecordType[HexRecordType.EXT_SEG.ordinal()] = 4;
        $SwitchMap$o$HexRecordType[HexRecordType.START_LIN.ordinal()] = 5;
        $SwitchMap$o$HexRecordType[HexRecordType.START_SEG.ordinal()] = 6;
        $SwitchMap$o$HexRecordType[HexRecordType.UNKNOWN.ordinal()] = 7;
    }
}
