/*
 * Combines the round-rect, padding and shadow specs into one type and adds no members of its own.
 */
package app;

public interface CornerPaddingSpec extends RoundRectSpec, PaddingSpec, ShadowSpec {
}
