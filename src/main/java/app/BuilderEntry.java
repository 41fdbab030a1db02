package app;

public interface BuilderEntry {
}
