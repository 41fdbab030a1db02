package app;

public interface TransitionTarget {
}
