package o;

/** What ActionType.paddingBottom gives. */
public interface BottomPadding {
}
