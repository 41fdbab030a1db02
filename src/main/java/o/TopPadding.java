package o;

/** What ActionType.paddingTop gives. */
public interface TopPadding {
}
