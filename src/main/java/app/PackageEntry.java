package app;

/** One package of the install list: its name, version, whether it can be chosen, and how it compares with the installed one. */
public class PackageEntry {
    public String name;
    public String version;
    public boolean enabled;
    public boolean isNewer;
    public boolean isOlder;
}
