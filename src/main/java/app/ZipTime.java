package app;

/** The DOS date and time an archive entry carries. */
public final class ZipTime {
}
