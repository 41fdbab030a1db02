package o;

/** Marker base of setCornerRadius; its callers use no members of it. */
public interface setShadowSize {
}
