package o;

/** Marker interface of setAutoSizeTextTypeUniformWithPresetSizes; its callers use no members of it. */
public interface syncState {
}
