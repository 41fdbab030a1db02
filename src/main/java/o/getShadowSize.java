package o;

/** Options of setContentPadding.process. */
public interface getShadowSize {
}
