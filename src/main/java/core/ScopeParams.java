package core;

public interface ScopeParams {
}
