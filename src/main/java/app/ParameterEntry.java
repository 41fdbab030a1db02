package app;

/** One value parameter of a callable member. */
public interface ParameterEntry {
}
