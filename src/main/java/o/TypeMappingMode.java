package o;

public final class TypeMappingMode {
    public static final TypeMappingMode DEFAULT;
    final boolean bold;
    final boolean viewAlleLayout;
    final boolean viewLWrapCont;
    final boolean viewIcon;
    final boolean pinned;
    final TypeMappingMode exclude;
    final boolean scopeSafe;
    final TypeMappingMode excludeHMRecursive;
    final TypeMappingMode excludeHMFull;
    final boolean viewLMatchPar;

    static {
        new Companion((byte) 0);
        // Mask 1023 sets all ten bits, so every argument is ignored: bold, viewAlleLayout and
        // scopeSafe become true, the rest false or null.
        TypeMappingMode base = new TypeMappingMode(false, false, false, false, false, null, false, null, null, false, 1023);
        TypeMappingMode matchParent = new TypeMappingMode(false, false, false, false, false, null, false, null, null, true, 511);
        new TypeMappingMode(false, true, false, false, false, null, false, null, null, false, 1021);
        // Mask 988 clears bits 1, 2 and 32. So exclude is base, both excludeHM fields also become
        // base, and bold and viewAlleLayout stay false.
        DEFAULT = new TypeMappingMode(false, false, false, false, false, base, false, null, null, false, 988);
        new TypeMappingMode(false, false, false, false, false, matchParent, false, null, null, true, 476);
        new TypeMappingMode(false, true, false, false, false, base, false, null, null, false, 988);
        new TypeMappingMode(false, false, false, true, false, base, false, null, null, false, 983);
        new TypeMappingMode(false, false, false, true, false, base, false, null, null, false, 919);
        new TypeMappingMode(false, false, true, false, false, base, false, null, null, false, 984);
    }

    private TypeMappingMode(boolean bold, boolean viewAlleLayout, boolean viewLWrapCont, boolean viewIcon, boolean pinned, TypeMappingMode exclude, boolean scopeSafe, TypeMappingMode excludeHMRecursive, TypeMappingMode excludeHMFull, boolean viewLMatchPar) {
        this.bold = bold;
        this.viewAlleLayout = viewAlleLayout;
        this.viewLWrapCont = viewLWrapCont;
        this.viewIcon = viewIcon;
        this.pinned = pinned;
        this.exclude = exclude;
        this.scopeSafe = scopeSafe;
        this.excludeHMRecursive = excludeHMRecursive;
        this.excludeHMFull = excludeHMFull;
        this.viewLMatchPar = viewLMatchPar;
    }

    // Each set bit in i2 replaces the matching argument with its default value.
    public TypeMappingMode(boolean bold, boolean viewAlleLayout, boolean viewLWrapCont, boolean viewIcon, boolean pinned, TypeMappingMode exclude, boolean scopeSafe, TypeMappingMode excludeHMRecursive, TypeMappingMode excludeHMFull, boolean viewLMatchPar, int i2) {
        // Bits 1, 2 and 64 default to true and the rest to false or null. Bits 128 and 256 default
        // the excludeHM fields to exclude after bit 32 is applied, so with bit 32 also set they
        // become null, not the passed exclude.
        this((i2 & 1) == 0 ? bold : true,
                (i2 & 2) != 0 ? true : viewAlleLayout,
                (i2 & 4) != 0 ? false : viewLWrapCont,
                (i2 & 8) != 0 ? false : viewIcon,
                (i2 & 16) != 0 ? false : pinned,
                (i2 & 32) != 0 ? null : exclude,
                (i2 & 64) == 0 ? scopeSafe : true,
                (i2 & 128) != 0 ? ((i2 & 32) != 0 ? null : exclude) : excludeHMRecursive,
                (i2 & 256) != 0 ? ((i2 & 32) != 0 ? null : exclude) : excludeHMFull,
                (i2 & 512) != 0 ? false : viewLMatchPar);
    }

    /**
     * Uses the same all-defaults mask as base, so the fields match base.
     */
    public TypeMappingMode() {
        this(false, false, false, false, false, null, false, null, null, false, 1023);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(byte b) {
            this();
        }
    }
}
