package app;

/** Marker base that CornerPaddingSpec combines. */
public interface ShadowSpec {
}
