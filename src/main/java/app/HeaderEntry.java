package app;

/** The stream of an archive entry's local header and data. */
public class HeaderEntry {
}
