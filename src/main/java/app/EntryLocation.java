package app;

public interface EntryLocation {
}
