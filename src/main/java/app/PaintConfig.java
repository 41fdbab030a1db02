package app;

/** The paint setting a ColorConfigBuilder stores as given. */
public final class PaintConfig {
}
