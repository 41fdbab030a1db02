package o;

public interface transformPivotX extends getPaddingWidth, getTargetWidget {
    /**
     * Declared to throw Throwable, so callers must handle any exception.
     */
    verticalChainStyle chainStyle() throws Throwable;

    transformPivot pivot();
}
