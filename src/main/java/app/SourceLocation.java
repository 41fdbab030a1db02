package app;

/**
 * Line and column in a source; UNKNOWN when there is none.
 */
public final class SourceLocation {
    public static final SourceLocation UNKNOWN = new SourceLocation(-1, -1);
    public final int line;
    public final int column;

    public SourceLocation(int line, int column) {
        this.line = line;
        this.column = column;
    }
}
