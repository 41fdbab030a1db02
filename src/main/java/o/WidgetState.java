package o;

/** One state a StatePairHandler is given. */
public interface WidgetState {
}
