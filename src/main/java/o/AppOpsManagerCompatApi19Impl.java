package o;

/**
 * Options for reading and writing configuration files; getDefault() gives the shared default set.
 */
class AppOpsManagerCompatApi19Impl {
    private static final AppOpsManagerCompatApi19Impl DEFAULT = new AppOpsManagerCompatApi19Impl();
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

    static AppOpsManagerCompatApi19Impl getDefault() {
        return DEFAULT;
    }
}
