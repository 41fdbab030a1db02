package o;

/** One target a TargetHolder names. */
public interface TargetItem {
}
