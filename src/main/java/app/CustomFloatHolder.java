package app;

/** Marker base that BaselineExtension narrows. */
public interface CustomFloatHolder {
}
