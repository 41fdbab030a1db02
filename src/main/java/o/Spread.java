package o;

public final class Spread {
    /**
     * Maps each ClassHeader.Kind ordinal to a case number from 1 to 6. Any kind not set below
     * stays 0, the Java default.
     */
    public static final int[] $SwitchMap$o$ClassHeader$Kind = new int[ClassHeader.Kind.values().length];

    static {
        $SwitchMap$o$ClassHeader$Kind[ClassHeader.Kind.FILE_FACADE.ordinal()] = 1;
        $SwitchMap$o$ClassHeader$Kind[ClassHeader.Kind.MULTIFILE_CLASS.ordinal()] = 2;
        $SwitchMap$o$ClassHeader$Kind[ClassHeader.Kind.MULTIFILE_CLASS_PART.ordinal()] = 3;
        $SwitchMap$o$ClassHeader$Kind[ClassHeader.Kind.SYNTHETIC_CLASS.ordinal()] = 4;
        $SwitchMap$o$ClassHeader$Kind[ClassHeader.Kind.UNKNOWN.ordinal()] = 5;
        $SwitchMap$o$ClassHeader$Kind[ClassHeader.Kind.CLASS.ordinal()] = 6;
    }
}
