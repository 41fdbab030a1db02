package app;

public interface ResultTracker {
}
