package app;

public final class VersionParser {
    /**
     * Reads "major.minor.patch" (parts split at '-', '_', '.', '/', ';' or ':'); missing parts are 0.
     */
    public static LibraryVersion parse(String version, String groupId, String artifactId) {
        String[] parts = version.trim().split("[-_./;:]");
        return new LibraryVersion(part(parts, 0), part(parts, 1), part(parts, 2), groupId, artifactId);
    }

    private static int part(String[] parts, int index) {
        return index < parts.length && !parts[index].isEmpty() ? Integer.parseInt(parts[index]) : 0;
    }
}
