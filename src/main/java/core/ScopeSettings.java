package core;

public interface ScopeSettings {
}
