package app;

public interface TransitionSource {
}
