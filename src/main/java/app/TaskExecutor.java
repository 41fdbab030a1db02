package app;

public interface TaskExecutor {
}
