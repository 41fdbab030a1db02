package o;

/** One pass over a layout; ElementListSource is a pass that lists its element sources. */
public interface Pass {
}
