package app;

public interface KeyFrameSource {
    Object write();
}
