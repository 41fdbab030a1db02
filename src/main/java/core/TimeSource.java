package core;

public interface TimeSource {
}
