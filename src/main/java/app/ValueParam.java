package app;

/** One value parameter of a member signature. */
public interface ValueParam {
}
