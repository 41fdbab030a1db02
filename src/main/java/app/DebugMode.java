package app;

/** Marker base that DesignTool narrows. */
public interface DebugMode {
}
