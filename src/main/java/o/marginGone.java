package o;

/** Base of rightToLeft; its callers use no members of it. */
public class marginGone {
}
