package app;

public interface UpdateTarget {
}
