package app;

/**
 * How an ini document is stored.
 */
public final class IniConfig {
    public boolean keepEmptySections = false;
    public boolean multiValue = true;
    public char separator = '/';
    public boolean upperCaseFirst = false;
    public String encoding = "UTF-8";

    public static IniConfig getDefault() {
        return new IniConfig();
    }
}
