package o;

/** Custom escapes: the table of the 128 ASCII codes, as in EscapeTables. */
public abstract class EscapeDefinition {
    public abstract int[] escapeCodes();
}
