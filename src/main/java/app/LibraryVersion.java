package app;

/**
 * Version of a library, as major.minor.patch, with its group and artifact ids.
 */
public final class LibraryVersion {
    public final int major;
    public final int minor;
    public final int patch;
    public final String groupId;
    public final String artifactId;

    public LibraryVersion(int major, int minor, int patch, String groupId, String artifactId) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.groupId = groupId;
        this.artifactId = artifactId;
    }
}
