package app;

/** Marker base that AnchorDpDtListener narrows. */
public interface ViewTransitionHandler {
}
