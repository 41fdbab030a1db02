package app;

public interface SqlParameter {
}
