/*
 * The three aspect-ratio constraints a caller can choose from.
 */
package o;

public enum AspectRatioMode {
	FORCE_NONE,
	FORCE_SQUARE,
	FORCE_RECTANGLE
}
