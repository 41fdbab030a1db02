package o;

/** Input of setContentPadding.process. */
public interface setCardBackgroundColor {
}
