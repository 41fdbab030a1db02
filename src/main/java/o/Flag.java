package o;

/** A flag value held by FlagHolder. */
public final class Flag {
}
