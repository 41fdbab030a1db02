package app;

/** The listeners ListenerHolder keeps; nothing reads a member of it. */
public final class ListenerSet {
}
