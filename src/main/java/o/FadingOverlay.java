package o;

/** An overlay that fades in or out. */
public class FadingOverlay extends FadeTarget {
}
