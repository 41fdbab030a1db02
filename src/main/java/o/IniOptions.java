package o;

/**
 * Options for reading and writing configuration files; getDefault() gives the shared default set.
 */
class IniOptions {
    private static final IniOptions DEFAULT = new IniOptions();
    boolean escape = true;
    boolean commentEnabled = true;
    boolean headerCommentEnabled = true;
    boolean strictOperator;
    boolean emptyOption;
    boolean multiOption = true;
    boolean multiSection;
    boolean globalSection;
    String globalSectionName = "?";
    String lineSeparator = System.getProperty("line.separator");

    static IniOptions getDefault() {
        return DEFAULT;
    }
}
