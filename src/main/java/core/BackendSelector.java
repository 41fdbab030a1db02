package core;

public interface BackendSelector {
}
