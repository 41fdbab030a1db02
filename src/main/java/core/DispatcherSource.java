package core;

public interface DispatcherSource {
}
