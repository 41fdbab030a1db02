package app;

public interface TintMode {
}
