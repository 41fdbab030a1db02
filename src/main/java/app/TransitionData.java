package app;

public interface TransitionData {
}
