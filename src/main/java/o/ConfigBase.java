package o;

/**
 * Base of configuration nodes: shared settings, the tables they are read with, and feature flags.
 * The with methods return changed copies.
 */
public abstract class ConfigBase {
    protected final SharedSettings settings;
    protected final SubtypeRegistry subtypes;
    protected final OverlayTable overlays;
    protected final NameTable names;
    protected final OverrideTable overrides;
    protected final int flags;

    protected ConfigBase(SharedSettings settings, SubtypeRegistry subtypes, OverlayTable overlays, NameTable names, OverrideTable overrides) {
        this.settings = settings;
        this.subtypes = subtypes;
        this.overlays = overlays;
        this.names = names;
        this.overrides = overrides;
        this.flags = 0;
    }

    private ConfigBase(ConfigBase src, SharedSettings settings, int flags) {
        this.settings = settings;
        this.subtypes = src.subtypes;
        this.overlays = src.overlays;
        this.names = src.names;
        this.overrides = src.overrides;
        this.flags = flags;
    }

    protected ConfigBase(ConfigBase src, SharedSettings settings) {
        this(src, settings, src.flags);
    }

    protected ConfigBase(ConfigBase src, int flags) {
        this(src, src.settings, flags);
    }

    protected ConfigBase(ConfigBase src) {
        this(src, src.settings, src.flags);
    }

    /** One bit per constant of the feature enum (1 << ordinal), all set by default. */
    protected static <F extends Enum<F>> int defaultFlags(Class<F> features) {
        int flags = 0;
        for (F f : features.getEnumConstants()) flags |= 1 << f.ordinal();
        return flags;
    }

    public abstract ConfigBase withSettings(SharedSettings newSettings);

    public abstract ConfigBase withFlags(int flags);
}
