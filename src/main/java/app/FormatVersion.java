package app;

/**
 * Version of a metadata format, as major.minor.
 */
public class FormatVersion {
    public final int major;
    public final int minor;

    public FormatVersion(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }
}
