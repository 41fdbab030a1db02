package app;

public interface UpdateOptions {
}
